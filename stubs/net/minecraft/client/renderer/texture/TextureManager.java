// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.*;

import net.minecraft.resources.*;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();
    private int registered;

    public ResourceLocation register(String name, DynamicTexture texture) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace("dynamic/" + name + "_" + ++registered);

        textures.put(location, texture);
        return location;
    }

    /**
     * Only forgets the entry; Minecraft also closes the texture.
     */
    public void release(ResourceLocation location) { textures.remove(location); }

    public DynamicTexture getTexture(ResourceLocation location) { return textures.get(location); }
}
