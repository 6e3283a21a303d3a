// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.client.extensions.common.*;
import org.joml.*;

public class ItemRenderer {
    public final List<Rendered> rendered = new ArrayList<>();
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer = new BlockEntityWithoutLevelRenderer(null, new EntityModelSet());

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        // Logs every call with a copy of the pose; of all items only shields produce drawing here,
        // unlike Minecraft.
        rendered.add(new Rendered(stack, displayContext, new Matrix4f(poseStack.last().pose())));
        // The shield's item model is the built-in entity model, drawn by a renderer rather than from quads.
        if (stack.is(Items.SHIELD)) {
            IClientItemExtensions.of(stack.getItem()).getCustomRenderer()
                    .renderByItem(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
        }
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() { return blockEntityRenderer; }

    public record Rendered(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose) {
    }
}
