// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button {
    private final OnPress onPress;
    private int x;
    private int y;
    private int width = 150;
    private int height = 20;

    private Button(OnPress onPress) { this.onPress = onPress; }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(onPress)); }
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button presses it in this stub; Minecraft's button needs the left button and
        // an active, visible widget.
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;

        if (inside) {
            onPress.onPress(this);
        }
        return inside;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button build() { return button; }
    }
}
