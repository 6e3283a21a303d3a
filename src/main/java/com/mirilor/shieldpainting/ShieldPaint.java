/*
 * Immutable value holding a shield's painted pixel colors, its author name and an edit counter. It
 * carries a codec for saved data and a stream codec for network sync. The compact constructor
 * copies the pixels into an unmodifiable list and turns a null author into an empty string. The of
 * and toArray methods convert between that list and int arrays.
 */
package com.mirilor.shieldpainting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ShieldPaint(List<Integer> pixels, String author, int version) {

    /**
     * A missing author field decodes as an empty string and a missing version as 0, so only pixels
     * is required in saved data.
     */
    public static final Codec<ShieldPaint> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.listOf().fieldOf("pixels").forGetter(ShieldPaint::pixels),
            Codec.STRING.optionalFieldOf("author", "").forGetter(ShieldPaint::author),
            Codec.INT.optionalFieldOf("version", 0).forGetter(ShieldPaint::version)).apply(instance, ShieldPaint::new));

    /**
     * The network form limits the list to PIXEL_COUNT (264) entries, so a longer list fails. The
     * version is sent as a VarInt.
     */
    public static final StreamCodec<ByteBuf, ShieldPaint> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT.apply(ByteBufCodecs.list(ShieldPaintData.PIXEL_COUNT)), ShieldPaint::pixels,
            ByteBufCodecs.STRING_UTF8, ShieldPaint::author,
            ByteBufCodecs.VAR_INT, ShieldPaint::version,
            ShieldPaint::new);

    public ShieldPaint {
        // List.copyOf rejects a null list or null elements, and it detaches the stored list from
        // later changes to the caller's list.
        pixels = List.copyOf(pixels);
        author = author == null ? "" : author;
    }

    public static ShieldPaint of(int[] pixels, String author, int version) {
        return new ShieldPaint(toList(pixels), author, version);
    }

    public int[] toArray() {
        int[] out = new int[this.pixels.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = this.pixels.get(i);
        }
        return out;
    }

    public static List<Integer> toList(int[] pixels) {
        List<Integer> list = new ArrayList<>(pixels.length);
        for (int pixel : pixels) {
            list.add(pixel);
        }
        return list;
    }
}
