/*
 * Registers one creative-mode tab whose title comes from a translation key and whose icon is the
 * spray can.
 */
package com.mirilor.shieldpainting;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    private ModCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ShieldPainting.MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.shieldpainting.main"))
                    .icon(() -> new ItemStack(ModItems.SPRAY_CAN.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ModItems.PAINTING_TABLE.get());
                        output.accept(ModItems.SPRAY_CAN.get());
                    })
                    .build());
}
