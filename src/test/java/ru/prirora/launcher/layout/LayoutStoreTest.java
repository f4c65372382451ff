package ru.prirora.launcher.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.ui.Layer;

class LayoutStoreTest {
    @TempDir
    File dir;

    @Test
    void layersAreSavedAndLoadedInOrder() throws Exception {
        File file = new File(dir, "cfg/layout");
        LayoutStore store = new LayoutStore(file);
        store.pushLayers("base", "skin");
        store.saveLayout();
        assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("skin"));

        LayoutStore loaded = new LayoutStore(file);
        loaded.loadLayout();
        Layer top = loaded.getLayer();
        assertEquals("skin", top.getName());
        Layer base = ((Launcher.ImageLoader) top).getParent();
        assertEquals("base", base.getName());
        assertSame(Layer.DEFAULT, ((Launcher.ImageLoader) base).getParent());
    }

    @Test
    void aLayerFallsBackToItsParentThenToABlankIcon() throws Exception {
        File classes = new File(LayoutStoreTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File red = new File(classes, "base/red.png");
        red.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0xffff0000);
        ImageIO.write(image, "png", red);
        try {
            LayoutStore store = new LayoutStore(new File(dir, "layout"));
            store.pushLayers("base", "skin");
            assertEquals(0xffff0000, store.getLayer().getIcon("red.png").getImage().getRGB(0, 0));
            assertEquals(2, store.getLayer().getImage("red.png").getIconWidth());
            assertEquals(1, store.getLayer().getIcon("none.png").getWidth());
        } finally {
            red.delete();
            red.getParentFile().delete();
        }
    }
}
