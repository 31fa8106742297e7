// Stand-in for Minecraft's image-backed texture (class_1043). There is no GPU: the image itself is
// what the texture shows, so an upload has nothing to copy.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 implements AutoCloseable {
    private class_1011 image;

    public class_1043(Supplier<String> name, class_1011 image) {
        this.image = image;
    }

    public class_1011 getImage() {
        return image;
    }

    public void method_4524() {
    }

    @Override
    public void close() {
        if (image != null) {
            image.close();
        }
        image = null;
    }
}
