// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    protected DeferredHolder(ResourceLocation id) { this.id = id; }
    public ResourceLocation getId() { return id; }

    /**
     * Throws until bind has run, while NeoForge's holder looks its value up in the registry.
     */
    public T get() {
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return value;
    }

    void bind(Object value) { this.value = (T) value; }
}
