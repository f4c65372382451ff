package ru.prirora.launcher.ui.image.holder;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ru.prirora.launcher.imagefx.LabelFormat;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.observer.IconObserver;

/**
 * An icon with formats applied to it: the processed icon is made again once the icon or a format changes.
 */
public class ImageHolder {
    private final List<LabelFormat> formats = new ArrayList<>();
    private final ChangeListener formatListener = new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {
            changed();
        }
    };
    private BufferedIcon icon;
    private BufferedIcon processed;
    private IconObserver observer;

    public ImageHolder setIcon(BufferedIcon icon) {
        this.icon = icon;
        changed();
        return this;
    }

    public BufferedIcon getIcon() {
        if (processed == null && icon != null) {
            processed = LabelFormat.chain(icon, formats.toArray(new LabelFormat[0]));
        }
        return processed;
    }

    public boolean isEnabled() {
        for (LabelFormat format : formats) {
            if (format.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public ImageHolder addLayer(LabelFormat format) {
        formats.add(format);
        format.addChangeListener(formatListener);
        changed();
        return this;
    }

    public ImageHolder addLayout(LabelFormat format) {
        return addLayer(format);
    }

    public ImageHolder apply(LabelFormat format) {
        return addLayer(format);
    }

    public ImageHolder setObserver(IconObserver observer) {
        this.observer = observer;
        changed();
        return this;
    }

    protected void changed() {
        processed = null;
        if (observer != null) {
            observer.stateChanged(new ChangeEvent(this));
        }
    }
}
