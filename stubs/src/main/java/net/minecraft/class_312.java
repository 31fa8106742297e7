// Stand-in for Minecraft's mouse (class_312): cursor, clicks on the open screen, and turning the
// player by the cursor's motion in game.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

public class class_312 {
    private final class_310 client;
    public double x;
    public double y;
    private double movedX;
    private double movedY;

    class_312(class_310 client, long window) {
        this.client = client;
        glfwSetCursorPosCallback(window, (handle, newX, newY) -> {
            if (client.field_1755 == null) {
                movedX += newX - x;
                movedY += newY - y;
            }
            x = newX;
            y = newY;
        });
        glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> {
            if (action == GLFW_PRESS && client.field_1755 != null) {
                client.field_1755.method_25402(new class_11909(x, y, button), false);
            }
        });
    }

    /** Turns the player by the motion since the last call; the third double is the turn factor. */
    public void method_1606() {
        double deltaX = movedX;
        double deltaY = movedY;
        double factor = 1.0;
        movedX = 0;
        movedY = 0;
        client.field_1724.turn(deltaX * factor, deltaY * factor);
    }
}
