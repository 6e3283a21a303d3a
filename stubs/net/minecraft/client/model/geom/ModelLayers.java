// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public final class ModelLayers {
    /**
     * Minecraft's SHIELD is a ModelLayerLocation, not a bare ResourceLocation.
     */
    public static final ResourceLocation SHIELD = ResourceLocation.withDefaultNamespace("shield");
}
