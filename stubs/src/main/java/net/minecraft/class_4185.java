// Stand-in for Minecraft's button (class_4185) and its builder.
package net.minecraft;

public class class_4185 {
    private final class_2561 message;
    private final class_4241 onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder method_46430(class_2561 message, class_4241 onPress) {
        return new Builder(message, onPress);
    }

    /**
     * Bounds only: Minecraft's button also counts a hover or click only while active and visible,
     * which this stub lacks.
     */
    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    void press() {
        onPress.onPress(this);
    }

    /**
     * Drawn as flat fills, where Minecraft's button draws textured sprites.
     */
    void render(class_332 context, class_327 renderer, int mouseX, int mouseY) {
        context.method_25294(x, y, x + width, y + height, isMouseOver(mouseX, mouseY) ? 0xFF7A7A7A : 0xFF4A4A4A);
        context.method_25300(renderer, message.string(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        Builder(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
