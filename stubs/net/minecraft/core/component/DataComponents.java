// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;

public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA =
            DataComponentType.<CustomData>builder().persistent(CustomData.CODEC).build();

    static {
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace("custom_data"), CUSTOM_DATA);
    }
}
