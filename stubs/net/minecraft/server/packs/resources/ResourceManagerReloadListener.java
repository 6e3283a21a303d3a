// Stand-in for Minecraft's ResourceManagerReloadListener.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void onResourceManagerReload(ResourceManager resourceManager);
}
