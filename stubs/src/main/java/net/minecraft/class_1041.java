// Stand-in for Minecraft's window (class_1041): a real GLFW window with no graphics API, GUI scale 1.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

public class class_1041 {
    private final long handle;
    private final int width;
    private final int height;

    public class_1041(int width, int height, String title) {
        glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_X11);
        if (!glfwInit()) {
            throw new IllegalStateException("GLFW could not start: is DISPLAY set?");
        }
        glfwDefaultWindowHints();
        // No OpenGL context is created, unlike Minecraft's window, so nothing can be drawn into it
        // with GL.
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        handle = glfwCreateWindow(width, height, title, 0, 0);
        if (handle == 0) {
            throw new IllegalStateException("GLFW could not create the window");
        }
        this.width = width;
        this.height = height;
    }

    public long method_4490() {
        return handle;
    }

    public int method_4486() {
        return width;
    }

    public int method_4502() {
        return height;
    }
}
