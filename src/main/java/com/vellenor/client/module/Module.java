package com.vellenor.client.module;

import com.vellenor.client.config.ConfigManager;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * A feature that can be switched on and off, by its key (-1 for none) or from the ClickGUI.
 */
public abstract class Module {
    protected final class_310 mc = class_310.method_1551();

    private final String name;
    private final Category category;
    private int keybind;
    private boolean enabled;

    public Module(String name, String description, Category category, int keybind) {
        this.name = name;
        this.category = category;
        this.keybind = keybind;
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return category;
    }

    public int getKeybind() {
        return keybind;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The silent setters only change the state: no hook runs and nothing is saved.
     */
    public void setKeybindSilently(int keybind) {
        this.keybind = keybind;
    }

    public void setEnabledSilently(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Flips the state, calls onEnable or onDisable, then saves every module's state.
     */
    public void toggle() {
        enabled = !enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
        ConfigManager.save();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void onTick() {
    }

    public void onRender(class_332 context) {
    }
}
