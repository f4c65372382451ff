/*
 * Popup menu painted by ImagePopupMenuUI, carrying a lookup of image models that the UI can draw
 * from.
 */
package ru.prirora.launcher.ui;

import javax.swing.JPopupMenu;

import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.LookupMap;
import ru.prirora.launcher.ui2.ImagePopupMenuUI;
import ru.prirora.launcher.ui.image.paint.ImageModel;
import ru.prirora.launcher.ui.image.paint.ImageModels;
import ru.prirora.launcher.ui.text.codec.TextCodec;
import ru.prirora.launcher.ui.util.TextDecoder;

import app.StringDecoder;
import app.codec.text.CharFilter;

/**
 * A popup menu.
 */
public class ContextMenu extends JPopupMenu {

    /**
     * Filled per instance from createDefaultItems, so menus never share models.
     */
    protected Lookup<ImageModel> items = createDefaultItems();

    /**
     * Replaces the look-and-feel delegate with ImagePopupMenuUI every time the UI is refreshed,
     * which is why getUI can cast.
     */
    public void updateUI() {
        setUI(new ImagePopupMenuUI());
    }

    public ImagePopupMenuUI getUI() {
        return (ImagePopupMenuUI) super.getUI();
    }

    protected static Lookup<ImageModel> createDefaultItems() {
        LookupMap<ImageModel> items = new LookupMap<ImageModel>();
        // Holds a single entry: a fresh ImageModel stored under the key produced by this chain of
        // decode calls.
        items.put(CharFilter.apply(TextCodec.decode(StringDecoder.decode(TextDecoder.decode("")))), ImageModels.create());
        return items;
    }

    public Lookup<ImageModel> getItems() {
        return items;
    }

    public ContextMenu() {
        // A null label gives a menu with no title.
        this(null);
    }

    public ContextMenu(String label) {
        super(label);
    }
}
