/*
 * Adds tooltip lines on the client to painted shields: a gold painted marker, then a gray line
 * naming the author when one is stored.
 */
package com.mirilor.shieldpainting.client;

import com.mirilor.shieldpainting.ShieldPaintData;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Client-side event handlers on the game bus.
 */
@EventBusSubscriber(modid = "shieldpainting", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class ClientEvents {

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Stacks that are not shields, or shields without paint, leave the tooltip unchanged.
        if (!ShieldPaintData.isShield(stack) || !ShieldPaintData.hasPaint(stack)) {
            return;
        }

        event.getToolTip().add(
                Component.translatable("shieldpainting.tooltip.painted")
                        .withStyle(ChatFormatting.GOLD));

        String author = ShieldPaintData.getAuthor(stack);
        // An empty author string skips the author line, so the tooltip then gains only the painted
        // line.
        if (!author.isEmpty()) {
            event.getToolTip().add(
                    Component.translatable("shieldpainting.tooltip.by", author)
                            .withStyle(ChatFormatting.GRAY));
        }
    }
}
