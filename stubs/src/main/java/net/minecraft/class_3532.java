// Stand-in for Minecraft's math helper (class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /** Wraps degrees into -180 (inclusive) to 180 (exclusive). */
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360f;
        if (wrapped >= 180f) {
            wrapped -= 360f;
        } else if (wrapped < -180f) {
            wrapped += 360f;
        }
        return wrapped;
    }
}
