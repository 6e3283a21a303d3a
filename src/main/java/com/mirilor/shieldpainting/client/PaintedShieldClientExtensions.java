package com.mirilor.shieldpainting.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * Registered for the vanilla shield; supplies the painted-shield item renderer.
 */
public final class PaintedShieldClientExtensions implements IClientItemExtensions {

    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        // The default extensions are the base for the plain shield draw; every call returns the
        // same shared renderer.
        return PaintedShieldItemRenderer.getOrCreate(IClientItemExtensions.DEFAULT);
    }
}
