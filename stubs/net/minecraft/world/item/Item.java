// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;

public class Item {
    public Item(Properties properties) {
    }
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** The stand-in's inventory does not merge stacks, so their size is not kept. */
    public static class Properties {
        public Properties stacksTo(int maxStackSize) { return this; }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
