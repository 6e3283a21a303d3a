/*
 * Registers the mod's two payloads with NeoForge's registrar, each with its stream codec and
 * handler: the screen-opening payload travels server to client and ends in
 * ClientPacketHandler.openPaintScreen, while the paint update travels client to server into
 * ShieldPaintUpdatePayload.handle. register must be given the RegisterPayloadHandlersEvent before
 * either payload can be sent; sendToPlayer passes a payload straight to PacketDistributor.
 */
package com.mirilor.shieldpainting.network;

import com.mirilor.shieldpainting.client.ClientPacketHandler;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModNetwork {
    private ModNetwork() {}

    /**
     * The client handler is a lambda, so ClientPacketHandler is only loaded when a payload
     * arrives on a client, never on a server.
     */
    public static void register(RegisterPayloadHandlersEvent event) {
        // Both payloads are registered under version "1" of this registrar.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(OpenShieldPaintScreenPayload.TYPE, OpenShieldPaintScreenPayload.STREAM_CODEC,
                (payload, context) -> ClientPacketHandler.openPaintScreen(payload));
        registrar.playToServer(ShieldPaintUpdatePayload.TYPE, ShieldPaintUpdatePayload.STREAM_CODEC,
                ShieldPaintUpdatePayload::handle);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }
}
