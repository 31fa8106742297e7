// Stand-in for Minecraft's client (class_310): the game's state, its input and its loop, which draws
// each frame into an image instead of onto the GPU.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final File field_1697;
    public final class_327 field_1772 = new class_327();
    /** The open screen, or null in game. */
    public class_437 field_1755;
    public final class_757 gameRenderer = new class_757();
    public final class_312 mouse;
    /** The last frame drawn; F2 writes it to screenshots/. */
    public final BufferedImage frame;
    private final class_320 field_1726;
    private final class_1041 window;
    private final class_332 drawContext;
    private final class_1060 textureManager = new class_1060();
    private final class_4184 camera = new class_4184();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private boolean running = true;
    private int fps;
    private int framesThisSecond;
    private long secondStart = System.nanoTime();

    public class_310(File runDirectory, class_320 session) {
        instance = this;
        field_1697 = runDirectory;
        field_1726 = session;
        runDirectory.mkdirs();
        window = new class_1041(854, 480, "Minecraft 1.21.11");
        frame = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_ARGB);
        drawContext = new class_332(frame, field_1772);
        mouse = new class_312(this, window.method_4490());
        glfwSetKeyCallback(window.method_4490(), (handle, key, scancode, action, mods) -> onKey(key, action));
    }

    public static class_310 method_1551() {
        return instance;
    }

    private void onKey(int key, int action) {
        if (action == GLFW_RELEASE) {
            class_304.method_1416(key, false);
        } else if (action == GLFW_PRESS && key == GLFW_KEY_F2) {
            saveScreenshot();
        } else if (action == GLFW_PRESS && field_1755 != null && key == GLFW_KEY_ESCAPE) {
            field_1755.method_25419();
        } else if (action == GLFW_PRESS && field_1755 == null) {
            class_304.onKeyPressed(key);
        }
    }

    private void saveScreenshot() {
        File directory = new File(field_1697, "screenshots");
        directory.mkdirs();
        String name = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss.SSS")) + ".png";
        try {
            ImageIO.write(frame, "png", new File(directory, name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Opens a screen; null closes it, or opens the title screen while no world is joined. */
    public void method_1507(class_437 screen) {
        // The old screen is simply replaced, with none of the removal call Minecraft's client
        // makes on it before switching screens.
        if (screen == null && field_1724 == null) {
            screen = new class_442();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    /** Queues a task that the client thread runs at the start of the next frame. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public class_1041 method_22683() {
        return window;
    }

    public int method_47599() {
        return fps;
    }

    public class_320 method_1548() {
        return field_1726;
    }

    public void method_1490() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Runs the game, 20 ticks a second and up to 120 frames, until it stops or its window closes. */
    public void run() {
        long nextTick = System.nanoTime();
        while (running && !glfwWindowShouldClose(window.method_4490())) {
            long frameStart = System.nanoTime();
            glfwPollEvents();
            for (; nextTick <= frameStart; nextTick += 50_000_000L) {
                tick();
            }
            frame();
            LockSupport.parkNanos(frameStart + 1_000_000_000L / 120 - System.nanoTime());
        }
    }

    public void tick() {
        if (field_1724 != null) {
            field_1724.tickMovement(field_1690);
        }
        // Only END_CLIENT_TICK listeners are invoked; Fabric API's client also fires
        // START_CLIENT_TICK before each tick, which never happens here.
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public void frame() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        float fov = gameRenderer.method_3196(camera, 1f, true);
        int width = frame.getWidth();
        int height = frame.getHeight();
        drawContext.method_25294(0, 0, width, height, field_1724 == null ? 0xFF000000 : 0xFF78A7FF);
        if (field_1724 != null) {
            if (field_1755 == null) {
                mouse.method_1606();
            }
            // The world: ground below the horizon and a sun that grows as the field of view narrows.
            int sun = (int) (20 * field_1690.fov / fov);
            drawContext.method_25294(0, height / 2, width, height, 0xFF5A8F3C);
            drawContext.method_25294(width / 2 - sun, height / 4 - sun, width / 2 + sun, height / 4 + sun, 0xFFFFE45C);
            if (!field_1690.field_1842) {
                HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(drawContext, 1f));
            }
        }
        if (field_1755 != null) {
            field_1755.method_25394(drawContext, (int) mouse.x, (int) mouse.y, 1f);
        }
        framesThisSecond++;
        if (System.nanoTime() - secondStart >= 1_000_000_000L) {
            fps = framesThisSecond;
            framesThisSecond = 0;
            secondStart = System.nanoTime();
        }
    }
}
