// Stand-in for Minecraft's utilities (class_156): opening a web page with the system's opener.
package net.minecraft;

import java.io.IOException;

public final class class_156 {
    private static final class_158 OPERATING_SYSTEM = new class_158();

    private class_156() {
    }

    public static class_158 method_668() {
        return OPERATING_SYSTEM;
    }

    public static class class_158 {
        public void method_670(String url) {
            try {
                new ProcessBuilder("xdg-open", url).inheritIO().start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
