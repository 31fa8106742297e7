/*
 * Stores each module's name, keybind and enabled flag as a pretty-printed JSON array in
 * modules.json under config/onclient. init only fixes the file path and must run before save or
 * load, since both use configFile. load matches entries to modules by exact name and applies each
 * keybind through the silent setter. It changes the enabled flag silently only when it differs,
 * then calls onEnable or onDisable.
 */
package com.vellenor.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellenor.client.ONClient;
import com.vellenor.client.module.Module;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("ONClient-Config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static File configFile;

    public static void init() {
        File configDir = new File(class_310.method_1551().field_1697, "config/onclient");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        configFile = new File(configDir, "modules.json");
    }

    public static void save() {
        // Returns without writing when the client instance or its ModuleManager is not yet set.
        if (ONClient.getInstance() == null || ONClient.getInstance().getModuleManager() == null) return;

        JsonArray jsonArray = new JsonArray();
        for (Module module : ONClient.getInstance().getModuleManager().getModules()) {
            JsonObject moduleObject = new JsonObject();
            moduleObject.addProperty("name", module.getName());
            moduleObject.addProperty("keybind", module.getKeybind());
            moduleObject.addProperty("enabled", module.isEnabled());
            jsonArray.add(moduleObject);
        }

        // FileWriter replaces the whole file on every save.
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(jsonArray, writer);
        } catch (IOException e) {
            LOGGER.error("Failed to save modules configuration", e);
        }
    }

    public static void load() {
        // A missing file leaves every module at its current settings.
        if (!configFile.exists()) return;

        try (FileReader reader = new FileReader(configFile)) {
            JsonArray jsonArray = JsonParser.parseReader(reader).getAsJsonArray();
            // Entries whose name matches no module are skipped, and if two entries share a name,
            // the later one is applied last.
            for (JsonElement element : jsonArray) {
                JsonObject moduleObject = element.getAsJsonObject();
                String name = moduleObject.get("name").getAsString();
                int keybind = moduleObject.get("keybind").getAsInt();
                boolean enabled = moduleObject.get("enabled").getAsBoolean();

                for (Module module : ONClient.getInstance().getModuleManager().getModules()) {
                    if (module.getName().equals(name)) {
                        module.setKeybindSilently(keybind);
                        // Example: a saved enabled value of true on a disabled module sets the
                        // flag and then calls onEnable once; an already enabled module gets
                        // neither call.
                        if (module.isEnabled() != enabled) {
                            module.setEnabledSilently(enabled);
                            if (enabled) {
                                module.onEnable();
                            } else {
                                module.onDisable();
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A parse error or missing key stops the remaining entries, keeps those already
            // applied, and is only logged.
            LOGGER.error("Failed to load modules configuration", e);
        }
    }
}
