/*
 * Progress bar painted by ImageProgressBarUI that carries a lookup of image models. Every
 * constructor fills the lookup with its own set of three entries: two plain models and a layered
 * model built from two of them.
 */
package ru.prirora.launcher.ui;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

import ru.prirora.launcher.model2.ModuleRef;
import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.LookupMap;
import ru.prirora.launcher.ui2.ImageProgressBarUI;
import ru.prirora.launcher.ui.image.paint.ImageModel;
import ru.prirora.launcher.ui.image.paint.ImageModels;
import ru.prirora.launcher.ui.image.paint.LayeredImageModel;

import app.StringDecoder;
import app.crypt.CharMix;
import app.crypt.CharShift;
import app.strings.alpha.AlphaCodec;
import app.strings.cipher.StringCipher;
import app.strings.codec.StringCodec;

public class ItemProgressBar extends JProgressBar {
    /**
     * Not initialized inline, so each constructor has to call createDefaultItems itself.
     */
    protected Lookup<ImageModel> items;

    public ItemProgressBar(BoundedRangeModel boundedRangeModel) {
        super(boundedRangeModel);
        this.items = createDefaultItems();
    }

    /**
     * Always installs ImageProgressBarUI, which is why getUI can cast.
     */
    public void updateUI() {
        setUI(new ImageProgressBarUI());
    }

    public ItemProgressBar() {
        super();
        this.items = createDefaultItems();
        // Only the no-argument constructor makes the bar non-opaque.
        setOpaque(false);
    }

    protected static Lookup<ImageModel> createDefaultItems() {
        LookupMap<ImageModel> items = new LookupMap<ImageModel>();
        // This key names the layered entry added below.
        String key = CharShift.apply(CharMix.apply(StringCipher.decrypt("")));
        items.put(StringCipher.decode(StringCodec.decode(StringDecoder.decode(ModuleRef.unscrambleB("")))), ImageModels.create());
        items.put("foreground", ImageModels.create());
        // The two base entries must be put before this point because the layered model is built
        // from items.get lookups of them; its first argument is the model found under the decoded
        // name and its second the "foreground" model.
        items.put(AlphaCodec.decode(key), new LayeredImageModel(
                2, 1, items.get(StringCipher.decode(CharShift.apply(CharMix.apply(StringCipher.decrypt(""))))), items.get("foreground")));
        return items;
    }

    public ItemProgressBar(int min, int max) {
        super(min, max);
        this.items = createDefaultItems();
    }

    public Lookup<ImageModel> getItems() {
        return items;
    }

    public ItemProgressBar(int orient, int min, int max) {
        super(orient, min, max);
        this.items = createDefaultItems();
    }

    public ItemProgressBar(int orient) {
        super(orient);
        this.items = createDefaultItems();
    }

    public ImageProgressBarUI getUI() {
        return (ImageProgressBarUI) super.getUI();
    }
}
