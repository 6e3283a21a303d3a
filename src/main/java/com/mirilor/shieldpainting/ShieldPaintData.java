/*
 * Static helpers for reading and writing a shield's painting on an ItemStack, as a flat array of
 * 264 ARGB pixels for a 12×22 grid. Reads prefer the shield_paint component and fall back to an
 * older compound inside CUSTOM_DATA. The write method bumps the version, strips that older
 * compound, and removes the component entirely when the canvas is fully transparent. baseColorAt
 * supplies the unpainted shield pattern.
 */
package com.mirilor.shieldpainting;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

public final class ShieldPaintData {

    public static final int WIDTH = 12;
    public static final int HEIGHT = 22;
    public static final int PIXEL_COUNT = WIDTH * HEIGHT;

    /**
     * Its alpha byte is zero, so isBlank counts a pixel with this value as transparent.
     */
    public static final int UNPAINTED = 0x00000000;

    public static final int BASE_EDGE_COLOR = 0xFFB8B8B8;
    public static final int BASE_COLOR = 0xFF7E6040;
    public static final int BASE_SEAM_COLOR = 0xFF6A5033;

    private static final String LEGACY_TAG = "ShieldPaint";
    private static final String LEGACY_PIXELS = "Pixels";
    private static final String LEGACY_AUTHOR = "Author";
    private static final String LEGACY_VERSION = "Version";

    private ShieldPaintData() {}

    public static boolean isShield(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() instanceof ShieldItem;
    }

    public static boolean isValid(@Nullable int[] pixels) {
        return pixels != null && pixels.length == PIXEL_COUNT;
    }

    public static int[] blank() {
        return new int[PIXEL_COUNT];
    }

    @Nullable
    public static ShieldPaint get(ItemStack stack) {
        ShieldPaint paint = stack.get(ModDataComponents.SHIELD_PAINT.get());
        // A component whose pixel count is wrong is treated as absent, and the legacy data is
        // tried instead.
        if (paint != null && paint.pixels().size() == PIXEL_COUNT) {
            return paint;
        }
        return legacy(stack);
    }

    // Reads paint stored in the older custom-data format.
    @Nullable
    private static ShieldPaint legacy(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null || !data.contains(LEGACY_TAG)) {
            return null;
        }
        CompoundTag tag = data.copyTag().getCompound(LEGACY_TAG);
        // A missing or wrongly typed key reads as an empty array, which fails isValid and yields
        // null. A missing author reads as an empty string and a missing version as 0.
        int[] pixels = tag.getIntArray(LEGACY_PIXELS);
        if (!isValid(pixels)) {
            return null;
        }
        return ShieldPaint.of(pixels, tag.getString(LEGACY_AUTHOR), tag.getInt(LEGACY_VERSION));
    }

    public static boolean hasPaint(ItemStack stack) {
        return get(stack) != null;
    }

    public static int[] getPixelsOrBlank(ItemStack stack) {
        ShieldPaint paint = get(stack);
        return paint == null ? blank() : paint.toArray();
    }

    public static String getAuthor(ItemStack stack) {
        ShieldPaint paint = get(stack);
        return paint == null ? "" : paint.author();
    }

    public static int getVersion(ItemStack stack) {
        ShieldPaint paint = get(stack);
        return paint == null ? 0 : paint.version();
    }

    public static void write(ItemStack stack, int[] pixels, String author) {
        if (!isValid(pixels)) {
            return;
        }
        // The new version is one more than the stored paint's, whether that paint is legacy or a
        // component. For example, an unpainted shield reads 0 and is written as 1. The version is
        // read before removeLegacy so that a legacy version count carries over.
        int version = getVersion(stack) + 1;
        removeLegacy(stack);
        // A fully transparent canvas removes the component rather than storing empty paint, so
        // hasPaint then returns false.
        if (isBlank(pixels)) {
            stack.remove(ModDataComponents.SHIELD_PAINT.get());
            return;
        }
        stack.set(ModDataComponents.SHIELD_PAINT.get(), ShieldPaint.of(pixels, author, version));
    }

    private static void removeLegacy(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null || !data.contains(LEGACY_TAG)) {
            return;
        }
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove(LEGACY_TAG));
    }

    // A canvas is blank when every pixel is fully transparent.
    public static boolean isBlank(int[] pixels) {
        for (int pixel : pixels) {
            // Only the top byte, the alpha, is checked. For example, 0x00FF0000 still counts as
            // blank.
            if (pixel >>> 24 != 0) {
                return false;
            }
        }
        return true;
    }

    public static int baseColorAt(int x, int y) {
        // The outer ring of the grid gets the edge color. Inside it, rows 1, 6, 11 and 16 satisfy
        // (y - 1) % 5 == 0 and get the seam color.
        if (x == 0 || y == 0 || x == WIDTH - 1 || y == HEIGHT - 1) {
            return BASE_EDGE_COLOR;
        }
        return ((y - 1) % 5 == 0) ? BASE_SEAM_COLOR : BASE_COLOR;
    }
}
