// Stand-in for NeoForge's PacketDistributor: encodes, decodes and hands a payload to the other side's handler.
package net.neoforged.neoforge.network;

import java.util.*;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // The given player is ignored, and the client handler runs at once in this process.
        deliver(PayloadRegistrar.TO_CLIENT, payload, Minecraft.getInstance().player);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        // Server handlers get the client's player here, not a ServerPlayer as in NeoForge.
        deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().player);
    }

    private static void deliver(Map<ResourceLocation, PayloadRegistrar.Registration<?>> side, CustomPacketPayload payload,
                                Player receiver) {
        PayloadRegistrar.Registration<CustomPacketPayload> registration =
                (PayloadRegistrar.Registration<CustomPacketPayload>) side.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("No handler registered for payload " + payload.type().id());
        }
        ByteBuf buffer = Unpooled.buffer();

        registration.codec().encode(buffer, payload);
        registration.handler().accept(registration.codec().decode(buffer), () -> receiver);
    }
}
