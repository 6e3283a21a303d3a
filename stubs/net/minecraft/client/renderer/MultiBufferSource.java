// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public class MultiBufferSource {
    /**
     * Minecraft's MultiBufferSource is an interface that keeps no list of drawn parts.
     */
    public final List<Drawn> drawn = new ArrayList<>();

    public VertexConsumer getBuffer(RenderType renderType) { return new VertexConsumer(renderType, this); }

    public record Drawn(RenderType renderType, String part) {
    }
}
