// Stand-in for Minecraft's asset info (class_12079): a texture asset has an id (comp_3626) and a
// texture path (comp_3627).
package net.minecraft;

public interface class_12079 {
    interface class_12081 {
        class_2960 comp_3626();

        class_2960 comp_3627();
    }

    record Texture(class_2960 comp_3626, class_2960 comp_3627) implements class_12081 {
    }
}
