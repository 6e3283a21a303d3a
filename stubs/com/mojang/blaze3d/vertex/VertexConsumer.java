// Stand-in for Blaze3D's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.*;

/**
 * Records a part name into its source instead of taking vertices, unlike Blaze3D's VertexConsumer
 * interface.
 */
public record VertexConsumer(RenderType renderType, MultiBufferSource source) {
    public void draw(String part) { source.drawn.add(new MultiBufferSource.Drawn(renderType, part)); }
}
