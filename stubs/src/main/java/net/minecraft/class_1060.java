// Stand-in for Minecraft's texture manager (class_1060): textures by identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }

    public void method_4615(class_2960 id) {
        class_1043 texture = textures.remove(id);
        if (texture != null) {
            texture.close();
        }
    }

    /**
     * Unknown ids give null; Minecraft's manager would load the texture from resources.
     */
    public class_1043 method_4619(class_2960 id) {
        return textures.get(id);
    }
}
