// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class BlockEntityWithoutLevelRenderer {
    private static final ResourceLocation SHIELD_BASE = ResourceLocation.withDefaultNamespace("textures/entity/shield_base_nopattern.png");

    private final EntityModelSet entityModelSet;

    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        this.entityModelSet = entityModelSet;
    }

    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer,
                             int packedLight, int packedOverlay) {
        // Only shields draw here, as plate and handle with the plain base texture; Minecraft also
        // draws banner patterns and other built-in items.
        if (stack.is(Items.SHIELD)) {
            ModelPart shield = entityModelSet.bakeLayer(ModelLayers.SHIELD);
            VertexConsumer consumer = buffer.getBuffer(RenderType.entitySolid(SHIELD_BASE));

            shield.getChild("plate").render(poseStack, consumer, packedLight, packedOverlay);
            shield.getChild("handle").render(poseStack, consumer, packedLight, packedOverlay);
        }
    }
}
