// Stand-in for NeoForge's ItemTooltipEvent.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final List<Component> toolTip;

    /**
     * This drops player, flags and context, which NeoForge's event keeps and exposes through
     * getters.
     */
    public ItemTooltipEvent(ItemStack itemStack, Player player, List<Component> toolTip, TooltipFlag flags,
                            Item.TooltipContext context) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return itemStack; }
    public List<Component> getToolTip() { return toolTip; }
}
