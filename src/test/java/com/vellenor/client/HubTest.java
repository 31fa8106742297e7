/*
 * Checks the screen shown when openHub clears field_1724 and sets a null screen. It must be
 * CustomMainMenu, it must outlast Escape, and its greeting must redraw for a new session name. The
 * hovered button must light in ACCENT, and each button must open its screen.
 */
package com.vellenor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.vellenor.client.gui.ClickGUI;
import com.vellenor.client.gui.CustomMainMenu;
import com.vellenor.client.mixin.MinecraftClientAccessor;

import java.util.Arrays;

import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_429;
import net.minecraft.class_500;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HubTest {
    private static final int ACCENT = 0xFF00EAD3;
    private class_310 client;

    @BeforeEach
    void openHub() throws Exception {
        client = Game.client();
        // With field_1724 cleared, method_1507(null) is expected to put CustomMainMenu in
        // field_1755 rather than leave it empty.
        client.field_1724 = null;
        client.method_1507(null);
        Game.frames(1);
    }

    @Test
    void titleScreenIsReplacedByHubThatEscapeDoesNotClose() throws Exception {
        assertInstanceOf(CustomMainMenu.class, client.field_1755);
        Game.press("Escape");
        assertInstanceOf(CustomMainMenu.class, client.field_1755);
    }

    @Test
    void greetingShowsTheSessionUserName() throws Exception {
        int[] before = greeting();
        ((MinecraftClientAccessor) client).setSession(new class_320("Somebody_Else"));
        Game.frames(1);
        try {
            // The finally block restores Tester, the name Game.client launched with, for later
            // tests.
            assertEquals("Somebody_Else", client.method_1548().method_1676());
            assertFalse(Arrays.equals(before, greeting()));
        } finally {
            ((MinecraftClientAccessor) client).setSession(new class_320("Tester"));
        }
    }

    private int[] greeting() {
        // Copies a 160x12 block from (30, 92), one row per 160 ints, so any change in the drawn
        // name alters the array.
        return client.frame.getRGB(30, 92, 160, 12, null, 0, 160);
    }

    @Test
    void buttonsHighlightAndOpenTheirScreens() throws Exception {
        // --sync waits for the pointer to arrive; the hovered band 170-190 must show ACCENT and
        // the band above it must not.
        Game.xdotool("mousemove", "--sync", "40", "175");
        assertTrue(Game.drawn(30, 170, 150, 190, ACCENT));
        assertFalse(Game.drawn(30, 140, 150, 160, ACCENT));

        Game.click(40, 175);
        assertInstanceOf(class_500.class, client.field_1755);
        Game.press("Escape");
        assertInstanceOf(CustomMainMenu.class, client.field_1755);

        Game.click(40, 235);
        assertInstanceOf(class_429.class, client.field_1755);
        Game.press("Escape");
        assertInstanceOf(CustomMainMenu.class, client.field_1755);

        Game.click(40, 205);
        assertInstanceOf(ClickGUI.class, client.field_1755);
        // ClickGUI is closed directly with method_1507(null) rather than with Escape.
        client.method_1507(null);

        Game.click(40, 145);
        assertNotNull(client.field_1724);
        assertNull(client.field_1755);
    }

    @Test
    void quitStopsTheClient() throws Exception {
        Game.click(40, 285);
        assertFalse(client.isRunning());
    }
}
