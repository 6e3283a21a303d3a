// Stand-in for NeoForge's RegisterClientReloadListenersEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.server.packs.resources.*;
import net.neoforged.bus.api.*;

public class RegisterClientReloadListenersEvent extends Event {
    private final List<ResourceManagerReloadListener> listeners;

    public RegisterClientReloadListenersEvent(List<ResourceManagerReloadListener> listeners) { this.listeners = listeners; }

    public void registerReloadListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}
