// Stand-in for Minecraft's key binding (class_304): held state and counted presses per key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    /** The bound key. */
    private int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
        ALL.add(this);
    }

    /** True once for each press not yet handled. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean isPressed() {
        return pressed;
    }

    public int boundKey() {
        return code;
    }

    /** Binds another key, as the controls screen does. */
    public void rebind(int key) {
        code = key;
    }

    public static void method_1416(int key, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.code == key) {
                binding.pressed = pressed;
            }
        }
    }

    static void onKeyPressed(int key) {
        for (class_304 binding : ALL) {
            if (binding.code == key) {
                binding.pressed = true;
                binding.timesPressed++;
            }
        }
    }

    public enum class_11900 {
        field_62556
    }
}
