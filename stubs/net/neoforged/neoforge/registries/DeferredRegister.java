// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> key, String namespace) { return new DataComponents(key, namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        // Duplicate names are not rejected here, unlike NeoForge, which throws; each call adds its
        // own entry.
        DeferredHolder<T, I> holder = this instanceof Items ? new DeferredItem(id(name)) : new DeferredHolder<>(id(name));

        entries.put(holder, supplier);
        return holder;
    }

    private ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath(namespace, name); }

    /**
     * Calling this twice adds a second listener here, whereas NeoForge throws on a second bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registryKey)) {
                entries.forEach((holder, supplier) -> holder.bind(event.register(registryKey, holder.getId(), supplier)));
            }
        });
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return (DeferredItem<I>) super.register(name, supplier); }
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        protected DataComponents(ResourceKey<Registry<DataComponentType<?>>> key, String namespace) { super(key, namespace); }

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
            return register(name, () -> builder.apply(DataComponentType.builder()).build());
        }
    }
}
