/*
 * Checks Zoom, Fullbright and Cape, starting from InWorldTest's all-off state. Zoom is measured by
 * method_3196 against 70 and by how far a 100-pixel mouse move turns the player. Fullbright is
 * measured by gamma, and Cape by the textures that the local player and a fresh class_742 report.
 */
package com.vellenor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.vellenor.client.cape.CapeManager;
import com.vellenor.client.module.render.Cape;
import com.vellenor.client.module.render.Fullbright;
import com.vellenor.client.module.render.Zoom;

import net.minecraft.class_4184;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.junit.jupiter.api.Test;

class RenderModulesTest extends InWorldTest {
    @Test
    void holdingCWhileZoomIsOnNarrowsFovAndSlowsTurningUntilReleased() throws Exception {
        Game.xdotool("mousemove", "--sync", "400", "240");
        // Zoom starts off, so this press toggles it on through its key, and holding the key then
        // zooms.
        Game.xdotool("keydown", "c");
        Game.frames(20);
        assertTrue(client.gameRenderer.method_3196(new class_4184(), 1f, true) < 70f);
        float yaw = client.field_1724.method_36454();
        Game.xdotool("mousemove", "--sync", "500", "240");
        float zoomedTurn = client.field_1724.method_36454() - yaw;

        Game.xdotool("keyup", "c");
        Game.frames(30);
        assertEquals(70f, client.gameRenderer.method_3196(new class_4184(), 1f, true));
        yaw = client.field_1724.method_36454();
        Game.xdotool("mousemove", "--sync", "600", "240");
        float normalTurn = client.field_1724.method_36454() - yaw;
        // Both moves are 100 pixels, so the zoomed turn must be positive and under half the normal
        // one.
        assertTrue(zoomedTurn > 0 && zoomedTurn < normalTurn / 2, zoomedTurn + " / " + normalTurn);

        // This press turns Zoom off, so holding it no longer zooms.
        Game.xdotool("keydown", "c");
        Game.frames(20);
        assertFalse(modules.getModule(Zoom.class).isEnabled());
        assertEquals(70f, client.gameRenderer.method_3196(new class_4184(), 1f, true));
        Game.xdotool("keyup", "c");
    }

    @Test
    void fullbrightSetsGammaAndRestoresIt() {
        // Gamma is read first, so the second toggle must restore exactly that value.
        double gamma = client.field_1690.method_42473().method_41753();
        Fullbright fullbright = modules.getModule(Fullbright.class);
        fullbright.toggle();
        assertEquals(16.0, client.field_1690.method_42473().method_41753());
        fullbright.toggle();
        assertEquals(gamma, client.field_1690.method_42473().method_41753());
    }

    @Test
    void enabledCapeDressesOnlyTheLocalPlayer() {
        String custom = CapeManager.CUSTOM_CAPE_IDENTIFIER.toString();
        // The silent setter skips toggle, so no editor screen opens and modules.json is not
        // rewritten.
        modules.getModule(Cape.class).setEnabledSilently(true);
        class_8685 local = client.field_1724.method_52814();
        assertEquals(custom, local.comp_1627().comp_3626().toString());
        assertEquals(custom, local.comp_1628().comp_3627().toString());
        class_8685 other = new class_742().method_52814();
        assertTrue(other.comp_1627() == null || !custom.equals(other.comp_1627().comp_3626().toString()));
        modules.getModule(Cape.class).setEnabledSilently(false);
        assertNull(client.field_1724.method_52814().comp_1627());
    }
}
