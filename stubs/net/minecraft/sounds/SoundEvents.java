// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent ITEM_FRAME_ADD_ITEM = of("entity.item_frame.add_item");
    public static final SoundEvent ITEM_FRAME_REMOVE_ITEM = of("entity.item_frame.remove_item");
    public static final SoundEvent DYE_USE = of("item.dye.use");


    private static SoundEvent of(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
