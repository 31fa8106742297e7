// Stand-in for Minecraft's native image (class_1011): an ARGB image read and written as PNG.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private BufferedImage image;

    /**
     * useStb is ignored; the pixels live in a Java image, not in native memory as in Minecraft's
     * class.
     */
    public class_1011(int width, int height, boolean useStb) {
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage read = ImageIO.read(in);
        if (read == null) {
            throw new IOException("Not an image");
        }
        return new class_1011(read);
    }

    public int method_4307() {
        return image.getWidth();
    }

    public int method_4323() {
        return image.getHeight();
    }

    public void method_61941(int x, int y, int argb) {
        image.setRGB(x, y, argb);
    }

    public void method_4314(Path path) throws IOException {
        ImageIO.write(image, "png", path.toFile());
    }

    @Override
    public void close() {
        image = null;
    }
}
