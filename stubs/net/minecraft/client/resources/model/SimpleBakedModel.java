// Stand-in for Minecraft's SimpleBakedModel.
package net.minecraft.client.resources.model;

import net.minecraft.resources.*;

public record SimpleBakedModel(ResourceLocation model) implements BakedModel {
}
