// Stand-in for Minecraft's game renderer (class_757): the field of view of each frame.
package net.minecraft;

public class class_757 {
    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return class_310.method_1551().field_1690.fov;
    }
}
