package com.mirilor.shieldpainting.client;

import com.mirilor.shieldpainting.ShieldPainting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Item renderer for the vanilla shield.
 *
 * <p>The shield is first drawn by the base renderer. For painted shields, the vanilla
 * {@code plate} part of {@code ModelLayers.SHIELD} is then drawn again with the painted texture,
 * shifted slightly in depth so it shows over the plain plate.
 */
@OnlyIn(Dist.CLIENT)
public class PaintedShieldItemRenderer extends BlockEntityWithoutLevelRenderer {

    /** Depth shift of the painted plate over the plain one. */
    private static final float DEPTH_OFFSET = 0.002f;

    /**
     * One shared renderer, created on first request because it needs the client's block entity
     * dispatcher and entity models.
     */
    @Nullable
    private static PaintedShieldItemRenderer instance;

    private final IClientItemExtensions base;

    @Nullable
    private ModelPart plate;

    private PaintedShieldItemRenderer(IClientItemExtensions base) {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
        this.base = base;
    }

    public static PaintedShieldItemRenderer getOrCreate(IClientItemExtensions base) {
        // Once the instance exists, the base passed on later calls is ignored.
        if (instance == null) {
            instance = new PaintedShieldItemRenderer(base);
        }
        return instance;
    }

    /** Drops the baked plate after a resource reload so it is baked again on next use. */
    public static void invalidate() {
        if (instance != null) {
            instance.plate = null;
        }
    }

    @Override
    public void renderByItem(@NotNull ItemStack stack, @NotNull ItemDisplayContext displayContext,
                             @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer,
                             int packedLight, int packedOverlay) {
        // The plain shield is always drawn first, so a shield without paint, or whose paint fails,
        // still renders normally.
        base.getCustomRenderer().renderByItem(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);

        ResourceLocation texture = PaintedShieldTextures.get(stack);
        if (texture == null) {
            return;
        }
        ModelPart platePart = plate();
        if (platePart == null) {
            return;
        }

        poseStack.pushPose();
        // Flips Y and Z so the plate, drawn in model space, lines up with the plain plate from the
        // base renderer.
        poseStack.scale(1.0F, -1.0F, -1.0F);
        // Applied after the flip, so the 0.002 shift is along the flipped Z axis.
        poseStack.translate(0.0F, 0.0F, -DEPTH_OFFSET);

        // Cutout discards fully transparent texels, so unpainted cells show the plain plate
        // beneath.
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(texture));
        platePart.render(poseStack, consumer, packedLight, packedOverlay);

        poseStack.popPose();
    }

    /**
     * Bakes the vanilla shield's {@code plate} from the entity models, or returns null if baking
     * fails.
     */
    @Nullable
    private ModelPart plate() {
        // Kept until invalidate() clears it. A failed bake leaves it null, so each later call
        // retries and logs again.
        if (plate == null) {
            try {
                plate = Minecraft.getInstance().getEntityModels()
                        .bakeLayer(ModelLayers.SHIELD)
                        .getChild("plate");
            } catch (RuntimeException e) {
                ShieldPainting.LOGGER.error("Could not bake the shield plate model; painted shields will look plain", e);
                return null;
            }
        }
        return plate;
    }
}
