/*
 * On enable, saves the current value of the method_42473 option and writes 16.0 through
 * SimpleOptionAccessor. On disable, writes the saved value back.
 */
package com.vellenor.client.module.render;

import com.vellenor.client.mixin.SimpleOptionAccessor;
import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import org.lwjgl.glfw.GLFW;

public class Fullbright extends Module {

    /**
     * Because the default is 1.0, a disable that comes before any enable writes 1.0.
     */
    private double previousGamma = 1.0;

    public Fullbright() {
        super("Fullbright", "Maximum brightness everywhere", Category.RENDER, GLFW.GLFW_KEY_B);
    }

    @Override
    public void onEnable() {
        previousGamma = mc.field_1690.method_42473().method_41753();
        ((SimpleOptionAccessor<Double>) mc.field_1690.method_42473()).on_setValue(16.0);
    }

    @Override
    public void onDisable() {
        if (mc.field_1690 == null) return;
        ((SimpleOptionAccessor<Double>) mc.field_1690.method_42473()).on_setValue(previousGamma);
    }
}
