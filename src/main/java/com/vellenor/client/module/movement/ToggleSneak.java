package com.vellenor.client.module.movement;

import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

public class ToggleSneak extends Module {

    public ToggleSneak() {
        super("Toggle Sneak", "Sneak without holding the key", Category.MOVEMENT, GLFW.GLFW_KEY_G);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null) return;

        // Forces the key bound to field_1832 to pressed every tick, so releasing the physical key
        // has no lasting effect.
        class_304.method_1416(KeyBindingHelper.getBoundKeyOf(mc.field_1690.field_1832), true);
    }

    @Override
    public void onDisable() {
        // The key is released only when a player exists.
        if (mc.field_1724 != null) {
            class_304.method_1416(KeyBindingHelper.getBoundKeyOf(mc.field_1690.field_1832), false);
        }
    }
}
