/*
 * Draws the local player's position to one decimal place plus a one-letter facing, centred at the
 * top of the screen over a translucent box that reaches four pixels past the text on each side.
 */
package com.vellenor.client.module.render;

import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import net.minecraft.class_332;
import net.minecraft.class_3532;

public class CoordinatesDisplay extends Module {

    public CoordinatesDisplay() {
        super("Coordinates", "Shows XYZ and facing direction", Category.RENDER, -1);
    }

    @Override
    public void onRender(class_332 context) {
        if (mc.field_1724 == null) return;

        double x = mc.field_1724.method_23317();
        double y = mc.field_1724.method_23318();
        double z = mc.field_1724.method_23321();

        // getCardinal's ranges cover -180 up to 180. Any yaw outside them, such as 200, falls
        // through to N.
        float yaw = class_3532.method_15393(mc.field_1724.method_36454());
        String dir = getCardinal(yaw);

        String coords = String.format("XYZ: %.1f / %.1f / %.1f  [%s]", x, y, z, dir);

        int tw = mc.field_1772.method_1727(coords);
        int screenW = mc.method_22683().method_4486();
        int drawX = (screenW - tw) / 2;

        context.method_25294(drawX - 4, 2, drawX + tw + 4, 16, 0x90000000);
        context.method_25303(mc.field_1772, coords, drawX, 5, 0xFF00EAD3);
    }

    private String getCardinal(float yaw) {
        // yaw: 0=South, 90=West, 180/-180=North, -90=East
        if (yaw >= -45 && yaw < 45) return "S";
        // Each boundary belongs to the range above it: exactly 45 gives W, -45 gives S, -135 gives
        // E and 135 gives N.
        if (yaw >= 45 && yaw < 135) return "W";
        if (yaw >= -135 && yaw < -45) return "E";
        return "N";
    }
}
