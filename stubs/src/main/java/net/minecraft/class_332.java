// Stand-in for Minecraft's draw context (class_332): draws into the client's frame image.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final Graphics2D graphics;
    private final class_327 itemFont;

    public class_332(BufferedImage target, class_327 itemFont) {
        graphics = target.createGraphics();
        this.itemFont = itemFont;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        graphics.setPaint(new GradientPaint(0, y1, new Color(colorTop, true), 0, y2, new Color(colorBottom, true)));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Text with its top left at x, y and a darker shadow 1 px down and right. */
    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        graphics.setFont(renderer.font);
        int baseline = y + renderer.metrics.getAscent() - 2;
        graphics.setColor(new Color(color & 0xFF000000 | (color & 0xFCFCFC) >> 2, true));
        graphics.drawString(text, x + 1, baseline + 1);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, baseline);
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_25303(renderer, text, centerX - renderer.method_1727(text) / 2, y, color);
    }

    /** A 16x16 placeholder for the item: a tile in a colour of its own with its initial. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.getItem().hashCode() & 0x7F7F7F);
        method_25300(itemFont, stack.getItem().substring(0, 1).toUpperCase(), x + 8, y + 4, 0xFFFFFFFF);
    }
}
