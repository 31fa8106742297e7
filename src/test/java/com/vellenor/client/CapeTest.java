/*
 * Checks how CapeManager handles the config folder's cape.png and how the cape editor behaves.
 * Running init over an unreadable file, and again over a missing folder, must each time leave a
 * 64x32 default on disk that is registered under CUSTOM_CAPE_IDENTIFIER. The editor is driven by
 * clicks against sh scripts named xdg-open and zenity in Game.BIN, which record what they were
 * asked.
 */
package com.vellenor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.vellenor.client.cape.CapeManager;
import com.vellenor.client.gui.CapeEditorScreen;
import com.vellenor.client.module.render.Cape;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import net.minecraft.class_1011;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class CapeTest {
    private static final File CAPE = new File(Game.CONFIG, "cape.png");

    /**
     * assertSame checks identity, so the registered texture must hold CapeManager's own image
     * object, not a copy with equal pixels.
     */
    private static void assertDefaultCapeSavedAndRegistered(class_310 client) throws Exception {
        BufferedImage saved = ImageIO.read(CAPE);
        assertEquals(64, saved.getWidth());
        assertEquals(32, saved.getHeight());
        assertEquals(0xFFFFFFFF, saved.getRGB(63, 31));
        assertSame(CapeManager.getCapeImage(),
                client.method_1531().method_4619(CapeManager.CUSTOM_CAPE_IDENTIFIER).getImage());
    }

    @Test
    void startUpReplacesAnUnreadableCapeAndAppliesSavedModules() throws Exception {
        class_310 client = Game.client();
        assertEquals(16.0, Game.gammaAfterStart);
        // Start-up already replaced the file that Game.client wrote, so it is corrupted again
        // before this init.
        Files.writeString(CAPE.toPath(), "not an image");
        CapeManager.init();
        assertDefaultCapeSavedAndRegistered(client);
        // File.delete does not remove a non-empty folder, so the files go first; init must then
        // create the folder itself.
        for (File file : Game.CONFIG.listFiles()) {
            file.delete();
        }
        Game.CONFIG.delete();
        CapeManager.init();
        assertDefaultCapeSavedAndRegistered(client);
    }

    @Test
    void editorOpensPageUploadsPngsOnlyAndSavesOnDone() throws Exception {
        class_310 client = Game.inWorld();
        File opened = new File(Game.BIN, "xdg-open.url");
        File asked = new File(Game.BIN, "zenity.asked");
        File choice = new File(Game.BIN, "zenity.choice");
        // $0 is the script's own path, so the first argument lands in xdg-open.url, the file that
        // opened watches.
        script("xdg-open", "echo \"$1\" > \"$0.url\"");
        script("zenity", "case \"$*\" in *--version*) echo 3.44.0;; *) cat \"$0.choice\"; touch \"$0.asked\";; esac");

        ONClient.getInstance().getModuleManager().getModule(Cape.class).toggle();
        assertInstanceOf(CapeEditorScreen.class, client.field_1755);

        Game.click(427, 215);
        assertTrue(Game.until(opened::exists));
        assertEquals("https://skinmc.net/capes/custom", Files.readString(opened.toPath()).trim());

        File notPng = new File(Game.DIR, "cape.txt");
        // cape.txt holds valid PNG bytes, so only its name can be why the cape must stay
        // unchanged.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", notPng);
        Files.writeString(choice.toPath(), notPng.getAbsolutePath());
        class_1011 before = CapeManager.getCapeImage();
        Game.click(427, 245);
        assertTrue(Game.until(asked::exists));
        // asked exists once zenity has answered; the extra frames give a wrongly accepted file
        // time to show up.
        Game.frames(30);
        assertSame(before, CapeManager.getCapeImage());

        File png = new File(Game.DIR, "chosen.png");
        ImageIO.write(new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB), "png", png);
        Files.writeString(choice.toPath(), png.getAbsolutePath());
        Game.click(427, 245);
        assertTrue(Game.until(() -> CapeManager.getCapeImage().method_4307() == 32));
        assertEquals(32, ImageIO.read(CAPE).getWidth());
        assertSame(CapeManager.getCapeImage(),
                client.method_1531().method_4619(CapeManager.CUSTOM_CAPE_IDENTIFIER).getImage());

        // With the file gone, the click at (427, 275) must write it again and close the screen.
        CAPE.delete();
        Game.click(427, 275);
        assertNull(client.field_1755);
        assertTrue(CAPE.exists());
    }

    private static void script(String name, String body) throws Exception {
        File file = new File(Game.BIN, name);
        Files.writeString(file.toPath(), "#!/bin/sh\n" + body + "\n");
        file.setExecutable(true);
    }
}
