/*
 * Defines the server-to-client message that opens the paint screen, carrying a painting table's
 * block position and the shield's pixel colours as boxed integers. Senders build it from an int
 * array with of(), the stream codec writes the position and then the pixel list, and the receiver
 * turns the list back into an int array with pixelArray().
 */
package com.mirilor.shieldpainting.network;

import com.mirilor.shieldpainting.ShieldPaint;
import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.ShieldPainting;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Server → Client. Carries the painting table's position and the shield's
 * pixels for the paint screen.
 */
public record OpenShieldPaintScreenPayload(BlockPos pos, List<Integer> pixels) implements CustomPacketPayload {
    public static final Type<OpenShieldPaintScreenPayload> TYPE = new Type<>(ShieldPainting.id("open_paint_screen"));

    /**
     * The list codec is capped at ShieldPaintData.PIXEL_COUNT entries, so a packet announcing a
     * longer list fails to decode rather than allocating an oversized list.
     */
    public static final StreamCodec<ByteBuf, OpenShieldPaintScreenPayload> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, OpenShieldPaintScreenPayload::pos,
                    ByteBufCodecs.INT.apply(ByteBufCodecs.list(ShieldPaintData.PIXEL_COUNT)),
                            OpenShieldPaintScreenPayload::pixels,
                    OpenShieldPaintScreenPayload::new);

    public static OpenShieldPaintScreenPayload of(BlockPos pos, int[] pixels) {
        return new OpenShieldPaintScreenPayload(pos, ShieldPaint.toList(pixels));
    }

    /**
     * Unboxes element by element into a new array sized to the list, so the result has exactly as
     * many entries as were sent, which may be fewer than PIXEL_COUNT.
     */
    public int[] pixelArray() {
        int[] out = new int[pixels.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = pixels.get(i);
        }
        return out;
    }

    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
