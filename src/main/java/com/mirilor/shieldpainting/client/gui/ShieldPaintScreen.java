/*
 * Holds its own copy of the shield's pixels and edits it on mouse clicks and drags: paintAt turns
 * the pointer position into a canvas cell, which gets the selected colour, or into a palette row,
 * which changes the selection. The layout is worked out from the screen width on each call, with
 * the canvas ending at the centre line and the palette 16 pixels right of it, so paintAt and
 * render use the same geometry. Done sends the edited copy together with the table position as a
 * ShieldPaintUpdatePayload, then closes.
 */
package com.mirilor.shieldpainting.client.gui;

import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.network.ShieldPaintUpdatePayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The 12 x 22 canvas, a palette of the 16 dye colours and an eraser below them. Done sends the
 * pixels to the server; closing any other way sends nothing.
 */
@OnlyIn(Dist.CLIENT)
public class ShieldPaintScreen extends Screen {
    /**
     * Canvas cell and palette swatch sizes in pixels; TOP is where both columns start.
     */
    private static final int CELL = 7;
    private static final int SWATCH = 9;
    private static final int TOP = 20;
    /** White, orange, magenta, light blue, yellow, lime, pink, gray, light gray, cyan, purple, blue, brown, green, red, black. */
    private static final int[] PALETTE = {
            0xFFFFFFFF, 0xFFF08020, 0xFFC050C0, 0xFF70A8E0, 0xFFF0D030, 0xFF80C820, 0xFFF0A0C0, 0xFF505050,
            0xFFA0A0A0, 0xFF20A0A0, 0xFF8030B0, 0xFF3040B0, 0xFF805030, 0xFF507020, 0xFFC03030, 0xFF181818};

    private final BlockPos pos;
    /**
     * The screen's own copy; the caller's array is never written.
     */
    private final int[] pixels;
    private int selected = PALETTE[0];

    public ShieldPaintScreen(BlockPos pos, int[] pixels) {
        super(Component.translatable("shieldpainting.screen.title"));
        this.pos = pos;
        // A malformed array opens on a blank canvas.
        this.pixels = ShieldPaintData.isValid(pixels) ? pixels.clone() : ShieldPaintData.blank();
    }

    private int canvasX() {
        // The canvas is WIDTH * CELL = 84 pixels wide, so it ends exactly at the centre line.
        return this.width / 2 - ShieldPaintData.WIDTH * CELL;
    }

    private int paletteX() {
        return this.width / 2 + 16;
    }

    @Override
    protected void init() {
        // Buttons sit 6 pixels under the canvas: 20 + 22 * 7 + 6 = 180.
        int y = TOP + ShieldPaintData.HEIGHT * CELL + 6;
        addRenderableWidget(Button.builder(Component.translatable("shieldpainting.screen.done"), button -> {
            PacketDistributor.sendToServer(ShieldPaintUpdatePayload.of(this.pos, this.pixels));
            onClose();
        }).bounds(this.width / 2 - 104, y, 100, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("shieldpainting.screen.cancel"), button -> onClose())
                .bounds(this.width / 2 + 4, y, 100, 20).build());
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Canvas and palette get the click first; only when paintAt misses do the buttons see it.
        return paintAt(mouseX, mouseY) || super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Drags only paint and never reach the buttons or the default handling.
        return paintAt(mouseX, mouseY);
    }

    /** Colours the canvas cell, or picks the swatch, under the mouse; false when neither is there. */
    private boolean paintAt(double mouseX, double mouseY) {
        // Math.floor keeps a point just left of or above the canvas at -1; a plain int cast would
        // round it to 0 and paint the edge cell.
        int x = (int) Math.floor((mouseX - canvasX()) / CELL);
        int y = (int) Math.floor((mouseY - TOP) / CELL);
        int swatch = (int) Math.floor((mouseY - TOP) / SWATCH);
        if (x >= 0 && x < ShieldPaintData.WIDTH && y >= 0 && y < ShieldPaintData.HEIGHT) {
            this.pixels[y * ShieldPaintData.WIDTH + x] = this.selected;
        } else if (mouseX >= paletteX() && mouseX < paletteX() + SWATCH && swatch >= 0 && swatch <= PALETTE.length) {
            this.selected = swatch < PALETTE.length ? PALETTE[swatch] : ShieldPaintData.UNPAINTED;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, 8, 0xFFFFFFFF);
        // Unpainted cells show the plain shield.
        for (int i = 0; i < ShieldPaintData.PIXEL_COUNT; i++) {
            int x = i % ShieldPaintData.WIDTH;
            int y = i / ShieldPaintData.WIDTH;
            // A cell whose alpha byte is 0 shows baseColorAt for its position instead of its
            // stored value.
            int color = this.pixels[i] >>> 24 == 0 ? ShieldPaintData.baseColorAt(x, y) : this.pixels[i];
            graphics.fill(canvasX() + x * CELL, TOP + y * CELL, canvasX() + (x + 1) * CELL, TOP + (y + 1) * CELL, color);
        }
        // The selected swatch is framed; the eraser shows the plain shield's colour.
        for (int i = 0; i <= PALETTE.length; i++) {
            int color = i < PALETTE.length ? PALETTE[i] : ShieldPaintData.UNPAINTED;
            int top = TOP + i * SWATCH;
            // Selection is by colour value, so the eraser is framed whenever selected equals
            // UNPAINTED.
            if (color == this.selected) {
                graphics.fill(paletteX() - 1, top - 1, paletteX() + SWATCH + 1, top + SWATCH + 1, 0xFFFFFFFF);
            }
            graphics.fill(paletteX(), top, paletteX() + SWATCH, top + SWATCH, i < PALETTE.length ? color : ShieldPaintData.BASE_COLOR);
        }
        graphics.drawString(this.font, Component.translatable("shieldpainting.screen.eraser"),
                paletteX() + SWATCH + 4, TOP + PALETTE.length * SWATCH + 1, 0xFFFFFFFF);
    }
}
