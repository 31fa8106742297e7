// Stand-in for Minecraft's game options (class_315).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    /** True while the HUD is hidden. */
    public boolean field_1842;
    public int fov = 70;
    public final class_304 forwardKey = new class_304("key.forward", class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_W, class_304.class_11900.field_62556);
    /** The sneak key. */
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_LEFT_SHIFT, class_304.class_11900.field_62556);
    private final class_7172<Double> gamma = new class_7172<>(0.5);

    public class_7172<Double> method_42473() {
        return gamma;
    }
}
