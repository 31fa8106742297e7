/*
 * Sets up the client mod when it initializes: it creates the single ModuleManager, fixes the
 * config file path, and registers a client-started callback, an end-of-tick callback and a HUD
 * render callback. The started callback initializes CapeManager and loads module settings, so
 * loading always runs after the module list exists. Each tick drains presses of the GUI key
 * binding, lets modules check their key binds, and ticks modules only while field_1724 is
 * non-null. The HUD callback renders modules under that same check, plus field_1842 being false.
 */
package com.vellenor.client;

import com.vellenor.client.cape.CapeManager;
import com.vellenor.client.config.ConfigManager;
import com.vellenor.client.gui.ClickGUI;
import com.vellenor.client.module.ModuleManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ONClient implements ClientModInitializer {
    public static final String MOD_ID = "on-client";
    public static final Logger LOGGER = LoggerFactory.getLogger("ONClient");
    
    private static ONClient INSTANCE;
    private ModuleManager moduleManager;
    private class_304 guiKeybind;

    @Override
    public void onInitializeClient() {
        // INSTANCE is assigned first because ConfigManager and ClickGUI reach the ModuleManager
        // through getInstance, which returns null until this line runs.
        INSTANCE = this;
        LOGGER.info("Initializing ONClient...");

        moduleManager = new ModuleManager();
        ConfigManager.init();

        // Cape setup and config loading are deferred to client start, while ConfigManager.init
        // above runs at once and only fixes the file path.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            CapeManager.init();
            ConfigManager.load();
        });

        // Right Shift opens the GUI
        guiKeybind = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.on.gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Handle GUI keybind
            while (guiKeybind.method_1436()) {
                // The while loop consumes every queued press, so two presses within one tick each
                // pass a new ClickGUI to method_1507.
                client.method_1507(new ClickGUI());
            }

            // Handle module keybinds and tick
            moduleManager.handleKeybinds();
            // Key binds are handled above even when field_1724 is null, but module ticking is
            // skipped then.
            if (client.field_1724 != null) {
                moduleManager.onTick();
            }
        });

        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null && !client.field_1690.field_1842) {
                moduleManager.onRender(context);
            }
        });

        LOGGER.info("ONClient initialized!");
    }

    public static ONClient getInstance() {
        return INSTANCE;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }
}
