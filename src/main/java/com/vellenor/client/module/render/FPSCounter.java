/*
 * Shows the method_47599 count in the top-left corner. It is coloured cyan at 60 and above, yellow
 * from 30 to 59 and red below 30, so 45 draws yellow.
 */
package com.vellenor.client.module.render;

import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class FPSCounter extends Module {

    public FPSCounter() {
        super("FPS Counter", "Shows current FPS on screen", Category.RENDER, -1);
    }

    @Override
    public void onRender(class_332 context) {
        int fps = class_310.method_1551().method_47599();
        int color;
        if (fps >= 60) {
            color = 0xFF00EAD3;  // cyan
        } else if (fps >= 30) {
            color = 0xFFFFDD00;  // yellow
        } else {
            color = 0xFFFF4444;  // red
        }

        String text = "FPS: " + fps;
        int tw = mc.field_1772.method_1727(text);
        // The box spans x = 3 to tw + 11, which leaves four pixels on each side of text drawn at x
        // = 7.
        context.method_25294(3, 3, 8 + 3 + tw, 15, 0x90000000);
        context.method_25303(mc.field_1772, text, 7, 5, color);
    }
}
