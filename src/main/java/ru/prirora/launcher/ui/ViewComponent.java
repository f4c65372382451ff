/*
 * Lightweight component painted by ImageComponentUI from its own ImageModel, with factories that
 * bind an icon and a size-following layout, mirroring ModelPanel but with no panel or layout
 * manager behaviour.
 */
package ru.prirora.launcher.ui;

import java.awt.Dimension;

import javax.swing.JComponent;

import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.layout.SizeLayout;
import ru.prirora.launcher.ui.image.paint.ImageModel;
import ru.prirora.launcher.ui.image.paint.ImageModels;

public class ViewComponent extends JComponent {
    private final ImageModel model = ImageModels.create();

    public ImageModel getModel() {
        return model;
    }

    /**
     * Reads the protected ui field directly and casts it; updateUI always installs this type.
     */
    public ru.prirora.launcher.ui2.ImageComponentUI getPanelUI() {
        return (ru.prirora.launcher.ui2.ImageComponentUI)ui;
    }

    public ViewComponent() {
        // JComponent's constructor does not call updateUI, so without this call no UI delegate
        // would be installed.
        updateUI();
    }

    public static ViewComponent createWithModel(BufferedIcon icon) {
        return createWithModelAndSize(icon, null);
    }

    public void updateUI() {
        setUI(new ru.prirora.launcher.ui2.ImageComponentUI());
    }

    public static ViewComponent createWithModelAndSize(BufferedIcon icon, Dimension size) {
        ViewComponent view = new ViewComponent();
        // The model's layout is tied to this component through SizeLayout.of(view).
        view.getModel().image(icon).layout(new SizeLayout().of(view));
        // A null size leaves both the preferred and the current size at their defaults.
        if (size != null) {
            view.setPreferredSize(size);
            view.setSize(size);
        }
        return view;
    }
}
