// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Button> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;

        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    /** The stand-in draws nothing. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return children.stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY, button)); }
    /**
     * Always false here; Minecraft forwards drags to the focused child while dragging.
     */
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape closes unconditionally here; Minecraft's Screen first checks shouldCloseOnEsc.
        if (keyCode == 256) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() { minecraft.setScreen(null); }
}
