/*
 * Draws the local player's four method_6118 stacks in a column near the bottom-right corner, each
 * with a two-pixel durability bar under it. An empty slot is skipped but keeps its position in the
 * column.
 */
package com.vellenor.client.module.render;

import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_332;

public class ArmorHUD extends Module {

    public ArmorHUD() {
        super("Armor HUD", "Shows armor durability on screen", Category.RENDER, -1);
    }

    @Override
    public void onRender(class_332 context) {
        if (mc.field_1724 == null) return;

        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();

        // Armor order: boots, legs, chest, helmet (drawn bottom to top)
        class_1304[] slots = {
            class_1304.field_6166,
            class_1304.field_6172,
            class_1304.field_6174,
            class_1304.field_6169
        };

        int baseX = screenW - 24;
        int baseY = screenH - 60;

        for (int i = 0; i < slots.length; i++) {
            class_1799 stack = mc.field_1724.method_6118(slots[i]);
            if (stack.method_7960()) continue; // skip empty slots

            // Slots stack upward 20 pixels apart. On a 480-high screen, i = 0 to 3 gives y = 420,
            // 400, 380 and 360.
            int y = baseY - i * 20;

            // Render item
            context.method_51427(stack, baseX, y);

            // Render durability bar at the bottom of the item
            if (stack.method_7963()) { // isDamageable
                int maxDmg = stack.method_7936();
                int curDmg = stack.method_7919();
                // ratio is the fraction of durability left. For example, max 100 with 25 damage
                // gives ratio 0.75, a filled width of 10 of 14, and a colour with red 63 and green
                // 191, so the bar shifts from green to red as damage grows.
                float ratio = 1f - (float) curDmg / maxDmg;

                int barW = 14;
                int filledW = (int) (barW * ratio);
                int barX = baseX + 1;
                int barY = y + 14;

                int r = (int) (255 * (1 - ratio));
                int g = (int) (255 * ratio);
                int color = 0xFF000000 | (r << 16) | (g << 8);

                // The dark 14-pixel background is drawn first, so the coloured fill painted after
                // it covers its left part.
                context.method_25294(barX, barY, barX + barW, barY + 2, 0xFF111111);
                context.method_25294(barX, barY, barX + filledW, barY + 2, color);
            }
        }
    }
}
