package ru.prirora.launcher.ui.screen.dialog.panel;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.LauncherSession;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ItemProgressBar;
import ru.prirora.launcher.ui.panel2.InfoPanel;
import ru.prirora.launcher.ui.panel2.TaskHandle;

/*
 * The info panel with a progress bar: shows how far the files of an item are fetched and unpacked.
 */
public class LoadingPanel extends InfoPanel {

    private static final int STEPS = 1000;

    private final ItemProgressBar progressBar = new ItemProgressBar();
    private final Handle handle = new Handle();

    public LoadingPanel() {
        progressBar.setMaximum(STEPS);
        progressBar.setSize(getPreferredSize().width - DpiScale.scaleValue(60), DpiScale.scaleValue(14));
        progressBar.setLocation(0, DpiScale.scaleValue(160));
        getContentPanel().add(progressBar);
    }

    @Override
    public Handle getHandle() {
        return handle;
    }

    public class Handle implements LauncherSession, TaskHandle {

        private volatile long maximum;

        @Override
        public void setMaximum(long maximum) {
            this.maximum = maximum;
        }

        @Override
        public void setProgress(long progress) {
            final int value = maximum > 0 ? (int) (Math.min(progress, maximum) * STEPS / maximum) : 0;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    progressBar.setValue(value);
                }
            });
        }

        @Override
        public LauncherSession setStage(String stage) {
            return LoadingPanel.super.getHandle().setStage(stage);
        }

        @Override
        public LauncherSession setDetail(String detail) {
            return LoadingPanel.super.getHandle().setDetail(detail);
        }

        @Override
        public String getStage() {
            return LoadingPanel.super.getHandle().getStage();
        }

        @Override
        public String getDetail() {
            return LoadingPanel.super.getHandle().getDetail();
        }

        @Override
        public void refresh() {
            LoadingPanel.super.getHandle().refresh();
        }

        @Override
        public InfoPanel getPanel() {
            return LoadingPanel.this;
        }
    }
}
