// Stand-in for NeoForge's BakedModelWrapper.
package net.neoforged.neoforge.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;

public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }

    /**
     * This is the only forwarding method here; NeoForge's wrapper also forwards getQuads and the
     * rest.
     */
    public BakedModel applyTransform(ItemDisplayContext displayContext, PoseStack poseStack, boolean leftHand) {
        return originalModel.applyTransform(displayContext, poseStack, leftHand);
    }
}
