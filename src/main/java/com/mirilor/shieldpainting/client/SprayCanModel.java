package com.mirilor.shieldpainting.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.model.BakedModelWrapper;

/**
 * Swaps the spray can's 3D model for a flat 2D model in the GUI context.
 *
 * <p>{@link ItemDisplayContext#GUI} is re-pointed at the {@code spray_can_flat} model, while every
 * other display context keeps the 3D can model and its transforms.
 */
@OnlyIn(Dist.CLIENT)
public class SprayCanModel extends BakedModelWrapper<BakedModel> {

    private final BakedModel flatModel;

    public SprayCanModel(BakedModel canModel, BakedModel flatModel) {
        super(canModel);
        this.flatModel = flatModel;
    }

    @Override
    public BakedModel applyTransform(ItemDisplayContext displayContext, PoseStack poseStack, boolean leftHand) {
        if (displayContext == ItemDisplayContext.GUI) {
            // In the GUI, the flat model's transform is applied and the flat model is returned, so
            // its quads are drawn instead of the can's.
            return flatModel.applyTransform(displayContext, poseStack, leftHand);
        }
        // Every other context goes through the wrapper to the 3D can model and its own transforms.
        return super.applyTransform(displayContext, poseStack, leftHand);
    }

    @Override
    public boolean isGui3d() {
        // Render like a plain flat item.
        return false;
    }

    @Override
    public boolean usesBlockLight() {
        // Front-lit, matching a flat item.
        return false;
    }
}
