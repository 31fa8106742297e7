// Stand-in for Minecraft's option value (class_7172).
package net.minecraft;

public class class_7172<T> {
    private T field_37868;

    public class_7172(T value) {
        field_37868 = value;
    }

    public T method_41753() {
        return field_37868;
    }
}
