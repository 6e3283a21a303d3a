// Stand-in for Blaze3D's NativeImage.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private final int[] pixels;

    /**
     * Pixels live in a Java int array here, and format and useCalloc are ignored, where Blaze3D's
     * NativeImage allocates native memory.
     */
    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public void setPixelRGBA(int x, int y, int abgr) { pixels[y * width + x] = abgr; }
    public int getPixelRGBA(int x, int y) { return pixels[y * width + x]; }

    public enum Format {
        RGBA
    }
}
