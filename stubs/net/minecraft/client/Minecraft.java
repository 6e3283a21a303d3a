// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The player this client plays as; in the stand-in it is the server's player itself. */
    public Player player;
    public Level level;
    public Screen screen;
    public final Font font = new Font();
    public final List<ResourceManagerReloadListener> reloadListeners = new ArrayList<>();
    public final Map<ModelResourceLocation, BakedModel> bakedModels = new HashMap<>();
    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;

        if (screen != null) {
            // Fixed 320 by 240 size in this stub; Minecraft gives the screen the window's scaled
            // GUI size.
            screen.init(this, 320, 240);
        }
    }

    /**
     * Listeners run at once with an empty resource manager, unlike Minecraft, which reloads packs
     * asynchronously and returns a future.
     */
    public void reloadResourcePacks() { reloadListeners.forEach(listener -> listener.onResourceManagerReload(ResourceManager.EMPTY)); }

    public TextureManager getTextureManager() { return textureManager; }
    public EntityModelSet getEntityModels() { return entityModels; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
}
