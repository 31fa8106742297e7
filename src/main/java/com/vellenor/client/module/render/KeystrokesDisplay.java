/*
 * Polls GLFW directly each frame for W, A, S, D, space and the first two mouse buttons, and draws
 * a key grid in the top-left corner. A key's box turns cyan with black text while it is held.
 * Because it reads physical keys, it ignores any in-game rebinding.
 */
package com.vellenor.client.module.render;

import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

public class KeystrokesDisplay extends Module {

    private static final int SIZE = 22;
    private static final int GAP  = 2;
    private static final int X0   = 5;
    private static final int Y0   = 22;

    public KeystrokesDisplay() {
        super("Keystrokes", "Shows pressed keys on screen", Category.RENDER, -1);
    }

    @Override
    public void onRender(class_332 context) {
        if (mc.field_1724 == null) return;

        long win = mc.method_22683().method_4490();
        // A step of 24 is one box plus one gap. With X0 = 5 the columns start at x = 5, 29 and 53,
        // and the first two rows start at y = 22 and 46.
        int step = SIZE + GAP;

        boolean w   = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_W)     == GLFW.GLFW_PRESS;
        boolean a   = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_A)     == GLFW.GLFW_PRESS;
        boolean s   = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_S)     == GLFW.GLFW_PRESS;
        boolean d   = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_D)     == GLFW.GLFW_PRESS;
        boolean sp  = GLFW.glfwGetKey(win, GLFW.GLFW_KEY_SPACE) == GLFW.GLFW_PRESS;
        boolean lmb = GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_1) == GLFW.GLFW_PRESS;
        boolean rmb = GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_2) == GLFW.GLFW_PRESS;

        // W (col 1, row 0)
        drawKey(context, X0 + step, Y0, SIZE, SIZE, "W", w);
        // A (col 0, row 1)
        drawKey(context, X0, Y0 + step, SIZE, SIZE, "A", a);
        // S (col 1, row 1)
        drawKey(context, X0 + step, Y0 + step, SIZE, SIZE, "S", s);
        // D (col 2, row 1)
        drawKey(context, X0 + 2 * step, Y0 + step, SIZE, SIZE, "D", d);
        // Space (row 2)
        int barW = 3 * SIZE + 2 * GAP;
        // The bar is 70 wide, the width of three boxes and two gaps. It is 11 high and sits at y =
        // 70.
        drawKey(context, X0, Y0 + 2 * step, barW, SIZE / 2, "---", sp);
        // LMB + RMB (row 3)
        int halfW = (barW - GAP) / 2;
        // The mouse row starts at 70 + 11 + 2 = 83. Each half is (70 - 2) / 2 = 34 wide, so RMB
        // runs from x = 41 to 75, ending flush with the bar.
        int row4Y = Y0 + 2 * step + SIZE / 2 + GAP;
        drawKey(context, X0, row4Y, halfW, SIZE, "LMB", lmb);
        drawKey(context, X0 + halfW + GAP, row4Y, halfW, SIZE, "RMB", rmb);
    }

    private void drawKey(class_332 ctx, int x, int y, int w, int h, String label, boolean pressed) {
        int bg = pressed ? 0xFF00EAD3 : 0x66000000;
        int fg = pressed ? 0xFF000000 : 0xFFEEEEEE;
        ctx.method_25294(x, y, x + w, y + h, bg);
        int tw = mc.field_1772.method_1727(label);
        // Text is centred using its measured width and an assumed 8-pixel height. In the 11-high
        // bar, (11 - 8) / 2 gives a 1-pixel top offset.
        ctx.method_25303(mc.field_1772, label, x + (w - tw) / 2, y + (h - 8) / 2, fg);
    }
}
