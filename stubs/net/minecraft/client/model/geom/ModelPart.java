// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public record ModelPart(String name, Map<String, ModelPart> children) {
    public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), "Can't find part " + name); }

    /**
     * Draws no geometry or children, only records its name.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) { buffer.draw(name); }
}
