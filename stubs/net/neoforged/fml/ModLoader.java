// Stand-in for NeoForge's mod loader: boots the mod found beside META-INF/neoforge.mods.toml.
package net.neoforged.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.client.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    private static IEventBus modBus;

    /**
     * Boots the game once, as the given side: constructs the @Mod class, registers the
     * @EventBusSubscriber classes for that side, then posts the registration events.
     */
    public static void boot(Dist dist) throws Exception {
        // Later calls do nothing, so one JVM boots only one side.
        if (modBus != null) {
            return;
        }
        modBus = BusBuilder.builder().build();
        // The game's own content is registered before any mod is loaded.
        List.of(Items.SHIELD, DataComponents.CUSTOM_DATA);
        URL toml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
        Matcher matcher = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(new String(toml.openStream().readAllBytes()));

        // Only the first modId in the file is loaded, whereas NeoForge loads every mod listed.
        matcher.find();
        String modId = matcher.group(1);

        MutableComponent.loadLanguage(modId);
        Path root = Path.of(toml.toURI()).getParent().getParent();

        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);

            if (mod != null && mod.value().equals(modId)) {
                // This needs a constructor that takes only the bus; NeoForge also accepts
                // ModContainer and Dist parameters.
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        // RegisterEvent is posted only for these five registries, whereas NeoForge posts it for
        // each registry.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.DATA_COMPONENT_TYPE, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(key));
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        if (dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.getInstance();

            modBus.post(new RegisterClientExtensionsEvent(RegisterClientExtensionsEvent.ITEMS));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new RegisterClientReloadListenersEvent(minecraft.reloadListeners));
            Set<ModelResourceLocation> additional = new HashSet<>();

            modBus.post(new ModelEvent.RegisterAdditional(additional));
            // The game bakes each item's inventory model and each additional model.
            for (ResourceLocation item : BuiltInRegistries.ITEM.keySet()) {
                minecraft.bakedModels.put(new ModelResourceLocation(item, "inventory"), new SimpleBakedModel(ResourceLocation.fromNamespaceAndPath(item.namespace(), "item/" + item.path())));
            }
            additional.forEach(model -> minecraft.bakedModels.put(model, new SimpleBakedModel(model.id())));
            modBus.post(new ModelEvent.ModifyBakingResult(minecraft.bakedModels));
        }
    }
}
