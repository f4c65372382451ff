/*
 * When its window is closing, passes a close report from the launcher's reporter to TaskExecutor
 * and then ends the JVM with status zero.
 */
package ru.prirora.launcher.steps.actions;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.common.ConstantsHolder;
import ru.prirora.launcher.model.ModelDecoder;
import ru.prirora.launcher.swing.util.TaskExecutor;

import text.StringCipher;
import text.codec.core.TextCipher;
import text.codec.extra.CharCipher;

class ExitOnCloseListener extends WindowAdapter {
    /**
     * Set by the constructor; windowClosing does not read it.
     */
    final WindowOpener owner;

    @Override
    public void windowClosing(WindowEvent e) {
        TaskExecutor.execute(Launcher.getInstance().getReporter()
                .report(TextCipher.decode(ModelDecoder.decode(CharCipher.decode(StringCipher.decode("")))), ConstantsHolder.CLOSE_EVENT));
        // Exit follows straight after the report is handed off, and nothing here waits for that
        // report to finish.
        System.exit(0);
    }

    ExitOnCloseListener(WindowOpener owner) {
        this.owner = owner;
    }
}
