// Stand-in for Minecraft's GuiGraphics: the screen is not drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
    }

    public int drawString(Font font, Component text, int x, int y, int color) { return x; }
}
