package com.mirilor.shieldpainting.client;

import com.mirilor.shieldpainting.ModBlockEntities;
import com.mirilor.shieldpainting.ShieldPainting;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Client-side registrations on the mod bus: the painted-shield item renderer, the spray can's
 * GUI model swap, the painting table block entity renderer, and a reload listener that clears
 * painted-texture caches on resource reload.
 */
@EventBusSubscriber(modid = "shieldpainting", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientSetup {
    /**
     * The spray can's flat 2D icon model, registered as an additional standalone model so the
     * baking pass loads it alongside the item model.
     */
    private static final ModelResourceLocation SPRAY_CAN_FLAT =
            new ModelResourceLocation(ShieldPainting.id("item/spray_can_flat"), "standalone");

    /** The spray can item's inventory model, swapped to {@link SprayCanModel} after baking. */
    private static final ModelResourceLocation SPRAY_CAN_ITEM =
            new ModelResourceLocation(ShieldPainting.id("spray_can"), "inventory");

    private ClientSetup() {
    }

    @SubscribeEvent
    public static void onRegisterClientExtensions(RegisterClientExtensionsEvent event) {
        // Only one renderer extension can hold the shield. If another mod already has it, this one
        // backs off instead of replacing it, so shields are drawn without paint.
        if (event.isItemRegistered(Items.SHIELD)) {
            ShieldPainting.LOGGER.warn(
                    "Another mod already renders minecraft:shield; painted shields will look plain.");
            return;
        }
        event.registerItem(new PaintedShieldClientExtensions(), Items.SHIELD);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.PAINTING_TABLE.get(), PaintingTableRenderer::new);
    }

    @SubscribeEvent
    public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        // Runs on every client resource reload. Cached textures and the baked plate were built
        // from the old resources, so both are dropped and rebuilt on next use.
        event.registerReloadListener((ResourceManagerReloadListener) manager -> {
            PaintedShieldTextures.clear();
            PaintedShieldItemRenderer.invalidate();
        });
    }

    @SubscribeEvent
    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Without this registration the flat model is never baked, and onModifyBakingResult finds
        // it missing.
        event.register(SPRAY_CAN_FLAT);
    }

    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        BakedModel can = event.getModels().get(SPRAY_CAN_ITEM);
        BakedModel flat = event.getModels().get(SPRAY_CAN_FLAT);
        // If either model is absent, the baked can model is left as it is.
        if (can == null || flat == null) {
            ShieldPainting.LOGGER.warn(
                    "Spray can models missing (can={}, flat={}); the inventory icon stays 3D.",
                    can != null, flat != null);
            return;
        }
        // Replaces the inventory model in the baked map, so every later lookup of the spray can
        // gets the wrapper.
        event.getModels().put(SPRAY_CAN_ITEM, new SprayCanModel(can, flat));
    }
}
