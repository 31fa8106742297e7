/*
 * Checks the HUD and movement modules, starting from InWorldTest's state with all modules off.
 * Pixels are read after xdotool events, which each run three frames, or after enable, which
 * toggles a module and draws one frame. Colours, the W box, the armor bar, sprinting and sneaking
 * must follow the frame rate, facing, held keys and item damage.
 */
package com.vellenor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.vellenor.client.module.Module;
import com.vellenor.client.module.movement.AutoSprint;
import com.vellenor.client.module.movement.ToggleSneak;
import com.vellenor.client.module.render.ArmorHUD;
import com.vellenor.client.module.render.CoordinatesDisplay;
import com.vellenor.client.module.render.FPSCounter;
import com.vellenor.client.module.render.KeystrokesDisplay;

import java.util.Arrays;

import net.minecraft.class_1304;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudAndMovementTest extends InWorldTest {
    private static final int CYAN = 0xFF00EAD3;
    private void enable(Class<? extends Module> type) throws Exception {
        modules.getModule(type).toggle();
        Game.frames(1);
    }

    @Test
    void fpsCounterColourFollowsFpsAndHudShowsOnlyInWorldWithHudShown() throws Exception {
        enable(FPSCounter.class);
        // Frames run back to back for 1.1 s with no sleep, so a full second at full speed has
        // passed before method_47599 is read.
        for (long end = System.nanoTime() + 1_100_000_000L; System.nanoTime() < end; ) {
            client.frame();
        }
        client.frame();
        assertTrue(client.method_47599() >= 60);
        assertTrue(Game.drawn(7, 3, 80, 15, CYAN));
        // A 45 ms sleep per frame caps the rate near 22 frames a second (1000 / 45). The 2.1 s
        // lets a whole second pass at that rate, so the reading must be below 30 and drawn in
        // 0xFFFF4444.
        for (long end = System.nanoTime() + 2_100_000_000L; System.nanoTime() < end; Thread.sleep(45)) {
            client.frame();
        }
        client.frame();
        assertTrue(client.method_47599() < 30);
        assertTrue(Game.drawn(7, 3, 80, 15, 0xFFFF4444));

        // The counter must vanish while field_1842 is true; the next inWorld sets it back to
        // false.
        client.field_1690.field_1842 = true;
        Game.frames(1);
        assertFalse(Game.drawn(7, 3, 80, 15, 0xFFFF4444));
    }

    @Test
    void coordinatesFacingFollowsWrappedYaw() throws Exception {
        enable(CoordinatesDisplay.class);
        int[] before = client.frame.getRGB(0, 0, 854, 18, null, 0, 854);
        // The 2400 turn must leave the top 18 rows unchanged while the later 600 turn changes
        // them, so the facing must come from the yaw wrapped into one turn.
        client.field_1724.turn(2400, 0);
        Game.frames(1);
        assertArrayEquals(before, client.frame.getRGB(0, 0, 854, 18, null, 0, 854));
        client.field_1724.turn(600, 0);
        Game.frames(1);
        assertFalse(Arrays.equals(before, client.frame.getRGB(0, 0, 854, 18, null, 0, 854)));
    }

    @Test
    void keystrokesLightWWhileHeld() throws Exception {
        enable(KeystrokesDisplay.class);
        Game.xdotool("keydown", "w");
        assertEquals(CYAN, client.frame.getRGB(30, 23));
        Game.xdotool("keyup", "w");
        assertNotEquals(CYAN, client.frame.getRGB(30, 23));
    }

    @Test
    void armorDurabilityBarFollowsDamage() throws Exception {
        enable(ArmorHUD.class);
        // Ten of the bar's 14 columns, x 831 to 844, are filled at the starting damage, and all 14
        // at damage 0. Any pixel not 0xFF111111 counts as filled. The last line sets damage 60 for
        // later tests.
        assertEquals(10, filledBarWidth(394));
        client.field_1724.method_6118(class_1304.field_6174).setDamage(0);
        Game.frames(1);
        assertEquals(14, filledBarWidth(394));
        client.field_1724.method_6118(class_1304.field_6174).setDamage(60);
    }

    private int filledBarWidth(int y) {
        int filled = 0;
        for (int x = 831; x < 845; x++) {
            filled += client.frame.getRGB(x, y) == 0xFF111111 ? 0 : 1;
        }
        return filled;
    }

    @Test
    void autoSprintSprintsWhileMovingForwardButNotWhileSneaking() throws Exception {
        enable(AutoSprint.class);
        Game.xdotool("keydown", "w");
        assertTrue(client.field_1724.isSprinting());
        Game.xdotool("keyup", "w");
        assertFalse(client.field_1724.isSprinting());
        Game.xdotool("keydown", "Shift_L");
        Game.xdotool("keydown", "w");
        assertTrue(client.field_1724.method_5715());
        assertFalse(client.field_1724.isSprinting());
        Game.xdotool("keyup", "w");
        Game.xdotool("keyup", "Shift_L");
    }

    @Test
    void toggleSneakHoldsTheBoundSneakKeyUntilDisabled() throws Exception {
        ToggleSneak toggleSneak = modules.getModule(ToggleSneak.class);
        // Moving sneak to Left Control shows the module presses whatever key is bound, not a fixed
        // one; the finally block puts Left Shift back.
        client.field_1690.field_1832.rebind(GLFW.GLFW_KEY_LEFT_CONTROL);
        try {
            toggleSneak.toggle();
            Game.frames(2);
            assertTrue(client.field_1690.field_1832.isPressed());
            assertTrue(client.field_1724.method_5715());
            toggleSneak.toggle();
            Game.frames(2);
            assertFalse(client.field_1690.field_1832.isPressed());
            assertFalse(client.field_1724.method_5715());
        } finally {
            client.field_1690.field_1832.rebind(GLFW.GLFW_KEY_LEFT_SHIFT);
        }
    }
}
