package ru.prirora.launcher.steps.actions;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JFrame;

import ru.prirora.launcher.LauncherSession;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.callback.Task;
import ru.prirora.launcher.swing.util.TaskExecutor;
import ru.prirora.launcher.ui.ContentDialog;

/*
 * Ends the panel of a chain: when the chain succeeded the panel's window closes; when it failed the
 * panel stays up in a window of its own with the error, as the launcher's message.
 */
public class MessageWindow extends WindowOpener {

    private final ActionChain chain;
    private Task content;

    private MessageWindow(ActionChain chain) {
        this.chain = chain;
    }

    public static MessageWindow create(ActionChain chain) {
        return new MessageWindow(chain);
    }

    public MessageWindow setContent(Task content) {
        this.content = content;
        return this;
    }

    @Override
    public void show() {
        final Step step = chain.getStep();
        TaskExecutor.runOnEventThread(new Runnable() {
            @Override
            public void run() {
                Window shown = ContentDialog.getWindowOf(content.getPanel());
                if (shown != null) {
                    shown.dispose();
                }
                if (step.getResult().isSuccess()) {
                    return;
                }
                if (content instanceof LauncherSession) {
                    ((LauncherSession) content).setDetail(String.valueOf(step.getResult().getError())).refresh();
                }
                JFrame window = new JFrame();
                window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                window.setResizable(false);
                window.add((Component) content.getPanel());
                window.pack();
                window.setLocationRelativeTo(null);
                open(window);
            }
        });
    }
}
