// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    /**
     * This registers whatever this event's registry is; NeoForge ignores calls for another
     * registry.
     */
    public <T> T register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<? extends T> supplier) {
        T value = supplier.get();

        BuiltInRegistries.get(key).register(id, value);
        return value;
    }
}
