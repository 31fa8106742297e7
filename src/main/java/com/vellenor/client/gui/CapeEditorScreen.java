/*
 * Shows a screen with three buttons. One passes a fixed web address to method_670 of method_668,
 * one opens a file picker, and one calls CapeManager.save and then method_25419. The picker runs
 * on a new thread, reads the chosen PNG, and passes a decoded image with positive dimensions to
 * the client's execute, where CapeManager.setCapeImage and save run. Rendering draws two centred
 * lines of text before the superclass draws its widgets.
 */
package com.vellenor.client.gui;

import com.vellenor.client.cape.CapeManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import net.minecraft.class_1011;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.util.tinyfd.TinyFileDialogs;

public class CapeEditorScreen extends class_437 {

    public CapeEditorScreen() {
        super(class_2561.method_43470("Cape Settings"));
    }

    @Override
    protected void method_25426() {
        // The buttons sit at startY minus 35, minus 5 and plus 25, 30 pixels apart, each 200 wide
        // and starting 100 left of the centre.
        int startY = this.field_22790 / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Get Capes"), btn -> {
            class_156.method_668().method_670("https://skinmc.net/capes/custom");
        }).method_46434(this.field_22789 / 2 - 100, startY - 35, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Upload PNG"), btn -> {
            openUploadDialog();
        }).method_46434(this.field_22789 / 2 - 100, startY - 5, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> {
            CapeManager.save();
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 100, startY + 25, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25300(this.field_22793, "ONClient Cape Settings", this.field_22789 / 2, this.field_22790 / 2 - 80, 0xFFFFFFFF);
        context.method_25300(this.field_22793, "Download a template or upload your own custom PNG cape!", this.field_22789 / 2, this.field_22790 / 2 - 65, 0xFFAAAAAA);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void openUploadDialog() {
        // The TinyFileDialogs call blocks until the user chooses, so it runs on its own thread.
        new Thread(() -> {
            try {
                String selectedPath = TinyFileDialogs.tinyfd_openFileDialog(
                        "Select Cape PNG",
                        "",
                        null,
                        "PNG Files (*.png)",
                        false
                );
                if (selectedPath != null && !selectedPath.isEmpty()) {
                    File file = new File(selectedPath);
                    // Only an existing path ending in .png, in any letter case, is read; any other
                    // choice is ignored silently.
                    if (file.exists() && file.getName().toLowerCase().endsWith(".png")) {
                        try (InputStream in = Files.newInputStream(file.toPath())) {
                            class_1011 uploadedImage = class_1011.method_4309(in);
                            
                            // Validate dimension (must be at least 1x1)
                            if (uploadedImage.method_4307() > 0 && uploadedImage.method_4323() > 0) {
                                // The image swap and file write are posted through execute instead
                                // of running on the picker thread.
                                class_310.method_1551().execute(() -> {
                                    CapeManager.setCapeImage(uploadedImage);
                                    CapeManager.save();
                                });
                            }
                        }
                    }
                }
            } catch(Exception e) {
                // Read and decode failures are only printed to standard error, and the screen
                // shows nothing.
                System.err.println("Failed to upload cape: " + e.getMessage());
            }
        }).start();
    }
}
