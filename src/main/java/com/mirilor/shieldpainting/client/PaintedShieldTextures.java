package com.mirilor.shieldpainting.client;

import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.ShieldPainting;
import com.mojang.blaze3d.platform.NativeImage;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Caches one GPU texture per distinct painted-shield bitmap.
 *
 * <p>The 12x22 pixel grid is written into a 64x64 texture at the plate's offset.
 *
 * <p>Textures are keyed by pixel hash, version and author. Shields sharing an identical painting
 * share the GPU texture. Client resource reload clears the cache.
 */
@OnlyIn(Dist.CLIENT)
public final class PaintedShieldTextures {
    private static final int TEXTURE_SIZE = 64;
    /** Offset of the painted grid inside the texture. */
    private static final int PLATE_U = 1;
    private static final int PLATE_V = 1;
    /** Upper bound on cached distinct paintings; beyond it the least recently used texture is released. */
    private static final int MAX_CACHED = 128;

    /**
     * The true third argument makes the map access-ordered: get() refreshes an entry, so the
     * eldest entry is the least recently used.
     */
    private static final Map<String, ResourceLocation> CACHE = new LinkedHashMap<>(32, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, ResourceLocation> eldest) {
            // The evicted texture is released from the texture manager before its entry is
            // dropped, so its GPU memory is freed.
            if (size() > MAX_CACHED) {
                Minecraft.getInstance().getTextureManager().release(eldest.getValue());
                return true;
            }
            return false;
        }
    };

    private PaintedShieldTextures() {
    }

    /**
     * Returns the painted texture for a shield, creating it on first use. Null when the stack
     * carries no paint, or the texture could not be built (the caller falls back to plain).
     */
    @Nullable
    public static ResourceLocation get(ItemStack stack) {
        if (!ShieldPaintData.hasPaint(stack)) {
            return null;
        }
        int[] pixels = ShieldPaintData.getPixelsOrBlank(stack);
        // Key is hex pixel hash, version and author hash, for example "1a2b3c_2_-4521". Two
        // bitmaps with equal hash, version and author share one texture.
        String key = Integer.toHexString(Arrays.hashCode(pixels))
                + "_" + ShieldPaintData.getVersion(stack)
                + "_" + ShieldPaintData.getAuthor(stack).hashCode();

        ResourceLocation cached = CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        try {
            ResourceLocation created = build(pixels);
            // Only successful builds are cached, so a painting that fails to build is retried on
            // every render.
            CACHE.put(key, created);
            return created;
        } catch (RuntimeException e) {
            ShieldPainting.LOGGER.error("Could not build a texture for a painted shield", e);
            return null;
        }
    }

    private static ResourceLocation build(int[] pixels) {
        NativeImage image = new NativeImage(NativeImage.Format.RGBA, TEXTURE_SIZE, TEXTURE_SIZE, true);
        // Reads at least 12 * 22 = 264 entries in row-major order, for example row 2 column 3 is
        // index 27. The grid lands at u 1..12, v 1..22.
        for (int py = 0; py < ShieldPaintData.HEIGHT; py++) {
            for (int px = 0; px < ShieldPaintData.WIDTH; px++) {
                int argb = pixels[py * ShieldPaintData.WIDTH + px];
                // Alpha 0 cells are skipped; any nonzero alpha is written as given.
                if (argb >>> 24 == 0) {
                    continue; // already transparent (NativeImage starts zeroed)
                }
                image.setPixelRGBA(PLATE_U + px, PLATE_V + py, argbToAbgr(argb));
            }
        }
        DynamicTexture texture = new DynamicTexture(image);
        // Each call gets a new dynamic location from this prefix, so every build registers a
        // separate texture.
        return Minecraft.getInstance().getTextureManager().register("shieldpainting_shield", texture);
    }

    /** Our pixel ints are ARGB; {@link NativeImage#setPixelRGBA} expects ABGR. */
    private static int argbToAbgr(int argb) {
        // Swaps red and blue and keeps alpha and green: 0xFF112233 becomes 0xFF332211.
        return (argb & 0xFF00FF00)
                | ((argb >> 16) & 0xFF)
                | ((argb & 0xFF) << 16);
    }

    /** Releases every cached texture. Client resource reload. */
    public static void clear() {
        // Removal goes through the iterator so the map is not modified mid-iteration. Each texture
        // is released as its entry leaves.
        Iterator<ResourceLocation> it = CACHE.values().iterator();
        while (it.hasNext()) {
            Minecraft.getInstance().getTextureManager().release(it.next());
            it.remove();
        }
    }
}
