package ru.prirora.launcher.ui;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.swing.ImageIcon;

import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.ImageLoader;

/**
 * A theme layer: icons and images read from the class path folder named after the layer, kept
 * until reload. A name that nothing answers gives a blank placeholder.
 */
public class Layer {
    public static final Layer DEFAULT = new Layer("default");

    private final String name;
    private final Map<String, BufferedIcon> icons = new HashMap<>();
    private final Map<String, ImageIcon> images = new HashMap<>();

    public Layer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public BufferedIcon getIcon(String iconName) {
        BufferedIcon icon = icons.computeIfAbsent(iconName, new Function<String, BufferedIcon>() {
            @Override
            public BufferedIcon apply(String key) {
                return findIcon(key);
            }
        });
        return icon != null ? icon : BufferedIcon.wrap(null);
    }

    public ImageIcon getImage(String iconName) {
        ImageIcon image = images.computeIfAbsent(iconName, new Function<String, ImageIcon>() {
            @Override
            public ImageIcon apply(String key) {
                return findImage(key);
            }
        });
        return image != null ? image : new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
    }

    protected BufferedIcon findIcon(String iconName) {
        return ImageLoader.loadFromResource(name + '/' + iconName, null);
    }

    protected ImageIcon findImage(String iconName) {
        return ImageLoader.loadIconFromResource(name + '/' + iconName, null);
    }

    public void reload() {
        icons.clear();
        images.clear();
    }
}
