package com.mirilor.shieldpainting.client;

import com.mirilor.shieldpainting.block.PaintingTableBlock;
import com.mirilor.shieldpainting.block.PaintingTableBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Renders the shield held by the painting table on top of the table.
 */
@OnlyIn(Dist.CLIENT)
public class PaintingTableRenderer implements BlockEntityRenderer<PaintingTableBlockEntity> {

    /** Height of the shield above the block origin. */
    private static final double SHIELD_Y = 0.5725;

    private final ItemRenderer itemRenderer;

    public PaintingTableRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(PaintingTableBlockEntity blockEntity, float partialTick, @NotNull PoseStack poseStack,
                       @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack shield = blockEntity.getShield();
        if (shield.isEmpty()) {
            return;
        }
        BlockState state = blockEntity.getBlockState();
        // A state without FACING draws nothing, where getValue would otherwise throw.
        if (!state.hasProperty(PaintingTableBlock.FACING)) {
            return;
        }
        Direction facing = state.getValue(PaintingTableBlock.FACING);

        poseStack.pushPose();
        // Move to the table's edge on its facing side.
        poseStack.translate(0.5 + 0.5 * facing.getStepX(), SHIELD_Y, 0.5 + 0.5 * facing.getStepZ());
        // Turn the shield to match the table's facing.
        poseStack.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
        // Tilt the item by 90 degrees and turn it around.
        poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        // Shift by half a block in the rotated frame before rendering the item.
        poseStack.translate(0.5, 0.5, 0.5);

        // NONE applies no display transform, so the pose built above alone sets the shield's
        // placement. The seed is fixed at 0.
        itemRenderer.renderStatic(shield, ItemDisplayContext.NONE, packedLight, packedOverlay,
                poseStack, buffer, blockEntity.getLevel(), 0);
        poseStack.popPose();
    }

    @Override
    public int getViewDistance() {
        // The held shield is drawn only within 48 blocks of the camera, not the default range.
        return 48;
    }
}
