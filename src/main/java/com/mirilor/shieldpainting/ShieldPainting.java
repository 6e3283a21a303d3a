/*
 * Mod entry point that attaches every deferred register to the mod event bus and hooks network
 * payload registration. The id method builds a ResourceLocation in this mod's namespace.
 */
package com.mirilor.shieldpainting;

import com.mirilor.shieldpainting.network.ModNetwork;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(ShieldPainting.MODID)
public class ShieldPainting {
    public static final String MODID = "shieldpainting";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ShieldPainting(IEventBus modBus) {
        // Each register has to be attached here, during mod construction, or its entries are never
        // created.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModDataComponents.COMPONENTS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        modBus.addListener(ModNetwork::register);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
