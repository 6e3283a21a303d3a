// Stand-in for Minecraft's BakedModel, with NeoForge's applyTransform.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.item.*;

public interface BakedModel {
    default boolean isGui3d() { return true; }
    default boolean usesBlockLight() { return true; }

    /**
     * Pose untouched here; NeoForge applies the display transform.
     */
    default BakedModel applyTransform(ItemDisplayContext displayContext, PoseStack poseStack, boolean leftHand) { return this; }
}
