/*
 * Registers the shield_paint data component type, giving ShieldPaint a persistent codec for saving
 * stacks and a stream codec for syncing them to clients.
 */
package com.mirilor.shieldpainting;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {
    private ModDataComponents() {}

    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, ShieldPainting.MODID);

    /**
     * Without persistent, the paint would not be written with the stack; without
     * networkSynchronized, clients would not receive it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ShieldPaint>> SHIELD_PAINT =
            COMPONENTS.registerComponentType("shield_paint", builder -> builder
                    .persistent(ShieldPaint.CODEC)
                    .networkSynchronized(ShieldPaint.STREAM_CODEC));
}
