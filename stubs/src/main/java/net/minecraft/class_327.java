// Stand-in for Minecraft's text renderer (class_327): a 10 px system font.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
