/*
 * Checks module keys, the loading of modules.json and the ClickGUI, starting from InWorldTest's
 * all-off state. Each key must toggle its module once per press and write the enabled state.
 * ConfigManager.load must apply matching entries, skip unknown names and call hooks only on a real
 * change. ClickGUI clicks must select categories and toggle cards.
 */
package com.vellenor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.vellenor.client.config.ConfigManager;
import com.vellenor.client.gui.ClickGUI;
import com.vellenor.client.module.Module;
import com.vellenor.client.module.movement.AutoSprint;
import com.vellenor.client.module.movement.ToggleSneak;
import com.vellenor.client.module.render.Fullbright;
import com.vellenor.client.module.render.Zoom;

import java.io.File;
import java.nio.file.Files;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModulesTest extends InWorldTest {
    private static final File SAVED = new File(Game.CONFIG, "modules.json");

    /**
     * Parses the whole file on each call and gives the first entry with that name, or null.
     */
    private static JsonElement saved(String name) throws Exception {
        for (JsonElement entry : JsonParser.parseString(Files.readString(SAVED.toPath())).getAsJsonArray()) {
            if (entry.getAsJsonObject().get("name").getAsString().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    @Test
    void eachModuleKeyTogglesOncePerPressAndSaves() throws Exception {
        // Pairs by index: v toggles AutoSprint, g ToggleSneak, b Fullbright and c Zoom.
        Class<?>[] toggled = {AutoSprint.class, ToggleSneak.class, Fullbright.class, Zoom.class};
        String[] keys = {"v", "g", "b", "c"};
        for (int i = 0; i < keys.length; i++) {
            Module module = modules.getModule(toggled[i].asSubclass(Module.class));
            Game.xdotool("keydown", keys[i]);
            // Five frames with the key held poll it five times, yet the module must turn on only
            // once.
            Game.frames(5);
            assertTrue(module.isEnabled(), keys[i]);
            assertTrue(saved(module.getName()).getAsJsonObject().get("enabled").getAsBoolean());
            Game.xdotool("keyup", keys[i]);
            // A full press after the release must turn it off, which shows the key left keysDown;
            // each module ends off.
            Game.press(keys[i]);
            assertFalse(module.isEnabled(), keys[i]);
        }
    }

    @Test
    void loadAppliesSavedEntriesAndCallsHooksOnlyOnChange() throws Exception {
        Fullbright fullbright = modules.getModule(Fullbright.class);
        int sneakKey = KeyBindingHelper.getBoundKeyOf(client.field_1690.field_1832);
        // The sneak key is set down first, so a stray onDisable from Toggle Sneak would show as
        // the key going up.
        class_304.method_1416(sneakKey, true);
        Files.writeString(SAVED.toPath(), "[{\"name\":\"Nothing\",\"keybind\":1,\"enabled\":true},"
                + "{\"name\":\"Fullbright\",\"keybind\":70,\"enabled\":true},"
                + "{\"name\":\"Toggle Sneak\",\"keybind\":71,\"enabled\":false}]");
        try {
            ConfigManager.load();
            assertTrue(fullbright.isEnabled());
            assertEquals(70, fullbright.getKeybind());
            // 16.0 shows that Fullbright's onEnable ran, since it went from off to on.
            assertEquals(16.0, client.field_1690.method_42473().method_41753());
            // Toggle Sneak was off already, so its onDisable did not release the sneak key.
            assertTrue(client.field_1690.field_1832.isPressed());
            // Nine is the count the constructor adds, so the Nothing entry created no module.
            assertEquals(9, modules.getModules().size());
        } finally {
            // Puts back key B, which the b press in the key test relies on, and releases sneak.
            fullbright.setKeybindSilently(GLFW.GLFW_KEY_B);
            class_304.method_1416(sneakKey, false);
        }
    }

    @Test
    void rightShiftOpensClickGuiWhereClicksSelectCategoriesAndToggleCards() throws Exception {
        Game.press("62");
        assertInstanceOf(ClickGUI.class, client.field_1755);
        Game.click(240, 135);
        Game.click(330, 175);
        assertTrue(modules.getModule(ToggleSneak.class).isEnabled());
        assertFalse(modules.getModule(AutoSprint.class).isEnabled());
        Game.click(240, 160);
        Game.click(330, 135);
        assertTrue(modules.getModulesByCategory(com.vellenor.client.module.Category.RENDER).get(0).isEnabled());
        Game.press("Escape");
        assertNull(client.field_1755);
    }
}
