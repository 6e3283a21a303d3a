package com.mirilor.shieldpainting.client;

import com.mirilor.shieldpainting.client.gui.ShieldPaintScreen;
import com.mirilor.shieldpainting.network.OpenShieldPaintScreenPayload;

import net.minecraft.client.Minecraft;

/**
 * Client-side packet handlers for Painting Table dialogs.
 */
public final class ClientPacketHandler {
    private ClientPacketHandler() {}

    /**
     * Opens the painting screen for the received block position and pixels.
     */
    public static void openPaintScreen(OpenShieldPaintScreenPayload message) {
        Minecraft minecraft = Minecraft.getInstance();
        // With no local player the packet is dropped and no screen opens.
        if (minecraft.player == null) {
            return;
        }
        minecraft.setScreen(new ShieldPaintScreen(message.pos(), message.pixelArray()));
    }
}
