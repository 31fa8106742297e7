// Stand-in for Minecraft's input utilities (class_3675): the kinds of input a key binding reads.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public enum class_307 {
        field_1668
    }
}
