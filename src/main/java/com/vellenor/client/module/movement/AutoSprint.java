/*
 * On each onTick, calls method_5728(true) on the local player when field_54155 of its field_3913
 * reports true and method_5715 is false. It never passes false, and it does nothing while there is
 * no player.
 */
package com.vellenor.client.module.movement;

import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import org.lwjgl.glfw.GLFW;

public class AutoSprint extends Module {

    public AutoSprint() {
        super("Auto Sprint", "Sprint automatically when moving", Category.MOVEMENT, GLFW.GLFW_KEY_V);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null) return;

        // Only sprint if moving forward and not sneaking
        if (mc.field_1724.field_3913.field_54155.comp_3159() && !mc.field_1724.method_5715()) {
            mc.field_1724.method_5728(true);
        }
    }
}
