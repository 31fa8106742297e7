/*
 * Keeps one cape image and its texture in static state, backed by cape.png under config/onclient
 * in the game directory. init reads that file or writes a white 64x32 default, wraps the image in
 * a texture and registers it under CUSTOM_CAPE_IDENTIFIER, or sets needsUpload when method_1531
 * returns null. setCapeImage closes and replaces both the image and the texture.
 * getCapeTextureIdentifier, which the texture asset returns for both of its components, schedules
 * deferred registration through execute while needsUpload is set. save writes the image back to
 * the file.
 */
package com.vellenor.client.cape;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_12079;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CapeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("ONClient-Cape");
    public static final class_2960 CUSTOM_CAPE_IDENTIFIER = class_2960.method_60655("onclient", "custom_cape");

    /**
     * capeTexture wraps capeImage, and setCapeImage closes both together, so anything still
     * holding the older pair holds closed objects.
     */
    private static class_1043 capeTexture;
    private static class_1011 capeImage;
    private static Path capeFilePath;

    public static void init() {
        Path configDir = class_310.method_1551().field_1697.toPath().resolve("config").resolve("onclient");
        capeFilePath = configDir.resolve("cape.png");

        try {
            // Create directories if they don't exist
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir);
            }

            boolean loaded = false;
            // A file that fails to decode is deleted and loaded stays false, so the default image
            // below replaces it and save rewrites cape.png.
            if (Files.exists(capeFilePath)) {
                try (InputStream in = Files.newInputStream(capeFilePath)) {
                    capeImage = class_1011.method_4309(in);
                    loaded = true;
                } catch (Exception e) {
                    LOGGER.warn("Failed to read existing cape.png, recreating...", e);
                    Files.deleteIfExists(capeFilePath);
                }
            }

            if (!loaded) {
                // Default to a plain white 64x32 image
                capeImage = new class_1011(64, 32, true);
                // All 2048 pixels of the 64 by 32 image are set to 0xFFFFFFFF before the image is
                // saved.
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 32; y++) {
                        capeImage.method_61941(x, y, 0xFFFFFFFF);
                    }
                }
                save();
            }

            // When tm is null, needsUpload defers registration to the next
            // getCapeTextureIdentifier call.
            capeTexture = new class_1043(() -> "onclient_cape", capeImage);

            class_1060 tm = class_310.method_1551().method_1531();
            if (tm != null) {
                tm.method_4616(CUSTOM_CAPE_IDENTIFIER, capeTexture);
                capeTexture.method_4524();
                needsUpload = false;
            } else {
                needsUpload = true;
            }

            LOGGER.info("Custom cape texture initialized.");
        } catch (Exception e) {
            LOGGER.error("Failed to load or create custom cape texture", e);
        }
    }

    public static class_1011 getCapeImage() {
        return capeImage;
    }

    /**
     * needsUpload is checked again inside each task passed to execute, so a task that runs after
     * the flag was cleared does nothing.
     */
    private static boolean needsUpload = false;

    public static void setCapeImage(class_1011 img) {
        if (capeImage != null) {
            capeImage.close();
        }
        capeImage = img;

        if (capeTexture != null) {
            capeTexture.close();
        }
        capeTexture = new class_1043(() -> "onclient_cape", capeImage);
        needsUpload = true;

        class_1060 tm = class_310.method_1551().method_1531();
        if (tm != null) {
            // The old registration is removed before the new texture is registered under the same
            // identifier.
            tm.method_4615(CUSTOM_CAPE_IDENTIFIER);
            tm.method_4616(CUSTOM_CAPE_IDENTIFIER, capeTexture);
            capeTexture.method_4524();
            needsUpload = false;
        }
    }

    public static class_2960 getCapeTextureIdentifier() {
        // Each call made while needsUpload is true queues another task, so several may be waiting
        // before the first one runs.
        if (capeTexture != null && needsUpload) {
            class_310.method_1551().execute(() -> {
                class_1060 tm = class_310.method_1551().method_1531();
                if (tm != null && needsUpload) {
                    // Verify if the texture is still registered, if not, re-register
                    if (tm.method_4619(CUSTOM_CAPE_IDENTIFIER) != capeTexture) {
                        tm.method_4616(CUSTOM_CAPE_IDENTIFIER, capeTexture);
                    }
                    capeTexture.method_4524();
                    needsUpload = false;
                }
            });
        }
        return CUSTOM_CAPE_IDENTIFIER;
    }

    public static class_12079.class_12081 getCapeTextureAsset() {
        return new class_12079.class_12081() {
            public class_2960 comp_3626() {
                return getCapeTextureIdentifier();
            }

            public class_2960 comp_3627() {
                return getCapeTextureIdentifier();
            }
        };
    }

    public static void save() {
        // Nothing happens before init has set capeFilePath or when no image exists.
        if (capeImage == null || capeFilePath == null) return;
        try {
            capeImage.method_4314(capeFilePath);
            // Re-upload texture if already loaded
            if (capeTexture != null) {
                // After writing the file, the current texture is uploaded again through
                // method_4524.
                capeTexture.method_4524();
            }
        } catch (IOException e) {
            LOGGER.error("Failed to save custom cape texture", e);
        }
    }
}
