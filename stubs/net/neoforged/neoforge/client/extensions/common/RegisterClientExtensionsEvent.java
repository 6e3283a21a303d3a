// Stand-in for NeoForge's RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;

import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class RegisterClientExtensionsEvent extends Event {
    public static final Map<Item, IClientItemExtensions> ITEMS = new HashMap<>();
    private final Map<Item, IClientItemExtensions> items;

    public RegisterClientExtensionsEvent(Map<Item, IClientItemExtensions> items) { this.items = items; }
    public boolean isItemRegistered(Item item) { return items.containsKey(item); }

    public void registerItem(IClientItemExtensions extensions, Item... registered) {
        for (Item item : registered) {
            if (items.putIfAbsent(item, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for " + item);
            }
        }
    }
}
