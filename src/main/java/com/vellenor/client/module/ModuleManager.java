/*
 * Keeps nine modules in one list filled by the constructor, and looks them up by category or by
 * class in that list's order. handleKeybinds polls each module's key through GLFW. It uses
 * keysDown, which persists between polls, so a module toggles once per press rather than once per
 * poll. onTick and onRender pass each call only to modules enabled at that moment, so a toggle
 * takes effect from the next call.
 */
package com.vellenor.client.module;

import com.vellenor.client.module.movement.AutoSprint;
import com.vellenor.client.module.movement.ToggleSneak;
import com.vellenor.client.module.render.ArmorHUD;
import com.vellenor.client.module.render.Cape;
import com.vellenor.client.module.render.CoordinatesDisplay;
import com.vellenor.client.module.render.FPSCounter;
import com.vellenor.client.module.render.Fullbright;
import com.vellenor.client.module.render.KeystrokesDisplay;
import com.vellenor.client.module.render.Zoom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

public class ModuleManager {
    private final List<Module> modules = new ArrayList<>();
    /** Modules whose key was down at the last poll, so a held key toggles only once. */
    private final Set<Module> keysDown = new HashSet<>();

    public ModuleManager() {
        modules.add(new AutoSprint());
        modules.add(new ToggleSneak());
        modules.add(new FPSCounter());
        modules.add(new CoordinatesDisplay());
        modules.add(new KeystrokesDisplay());
        modules.add(new ArmorHUD());
        modules.add(new Fullbright());
        modules.add(new Zoom());
        modules.add(new Cape());
    }

    public List<Module> getModules() {
        return modules;
    }

    public List<Module> getModulesByCategory(Category category) {
        List<Module> result = new ArrayList<>();
        for (Module module : modules) {
            if (module.getCategory() == category) {
                result.add(module);
            }
        }
        return result;
    }

    /**
     * isInstance also matches subclasses, so the first module in list order that is a T wins; null
     * when none is.
     */
    public <T extends Module> T getModule(Class<T> type) {
        for (Module module : modules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    /**
     * Reads each module's key through GLFW and toggles the module once per press.
     */
    public void handleKeybinds() {
        long window = class_310.method_1551().method_22683().method_4490();
        for (Module module : modules) {
            // -1 means no key, so such a module is never polled or added to keysDown.
            if (module.getKeybind() == -1) continue;
            if (GLFW.glfwGetKey(window, module.getKeybind()) == GLFW.GLFW_PRESS) {
                // add returns true only on the first poll that sees the key down. Held over three
                // polls, the module toggles on poll one and polls two and three find it already in
                // the set. A release removes it, so the next press toggles again.
                if (keysDown.add(module)) {
                    module.toggle();
                }
            } else {
                keysDown.remove(module);
            }
        }
    }

    public void onTick() {
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onTick();
            }
        }
    }

    public void onRender(class_332 context) {
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onRender(context);
            }
        }
    }
}
