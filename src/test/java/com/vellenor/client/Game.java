package com.vellenor.client;

import com.vellenor.client.module.Module;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.Launch;
import net.minecraft.class_310;
import net.minecraft.class_526;

import org.lwjgl.glfw.GLFW;

/**
 * One client for the whole test run, started as the README's start command does, with xdotool for
 * keys and clicks in its window.
 */
public final class Game {
    public static final File DIR = new File("target/game");
    public static final File CONFIG = new File(DIR, "config/onclient");
    public static final File BIN = new File("target/test-bin");
    public static double gammaAfterStart;
    private static class_310 client;

    private Game() {
    }

    /** Starts with an unreadable cape.png and a saved modules.json that enables Fullbright. */
    public static synchronized class_310 client() throws Exception {
        if (client == null) {
            CONFIG.mkdirs();
            BIN.mkdirs();
            Files.writeString(new File(CONFIG, "cape.png").toPath(), "not an image");
            Files.writeString(new File(CONFIG, "modules.json").toPath(),
                    "[{\"name\":\"Fullbright\",\"keybind\":66,\"enabled\":true}]");
            client = Launch.start(DIR, "Tester");
            gammaAfterStart = client.field_1690.method_42473().method_41753();
        }
        return client;
    }

    /** In the world, with no screen open, the HUD shown and every module off. */
    public static class_310 inWorld() throws Exception {
        client();
        if (client.field_1724 == null) {
            client.method_1507(new class_526(null));
        }
        client.field_1690.field_1842 = false;
        for (Module module : ONClient.getInstance().getModuleManager().getModules()) {
            if (module.isEnabled()) {
                module.toggle();
            }
        }
        client.method_1507(null);
        frames(2);
        return client;
    }

    public static void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            Thread.sleep(10);
            GLFW.glfwPollEvents();
            client.tick();
            client.frame();
        }
    }

    /** Runs frames until the condition holds, for at most ten seconds. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            frames(1);
        }
        return condition.getAsBoolean();
    }

    public static void xdotool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        new ProcessBuilder(command).inheritIO().start().waitFor();
        frames(3);
    }

    public static void press(String key) throws Exception {
        xdotool("keydown", key);
        xdotool("keyup", key);
    }

    public static void click(int x, int y) throws Exception {
        xdotool("mousemove", "" + x, "" + y);
        xdotool("mousedown", "1");
        xdotool("mouseup", "1");
    }

    /** True if a pixel in the frame's region [x1, x2) x [y1, y2) has exactly this colour. */
    public static boolean drawn(int x1, int y1, int x2, int y2, int color) {
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                if (client.frame.getRGB(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
