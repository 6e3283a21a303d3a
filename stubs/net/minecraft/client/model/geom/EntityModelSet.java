// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.*;

import net.minecraft.resources.*;

public class EntityModelSet {
    public ModelPart bakeLayer(ResourceLocation layer) {
        // Only the shield layer exists in this stub.
        if (!layer.equals(ModelLayers.SHIELD)) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return new ModelPart("root", Map.of("plate", new ModelPart("plate", Map.of()), "handle", new ModelPart("handle", Map.of())));
    }
}
