/*
 * Runs an update step on the step's launcher session. It sets the stage and clears the detail,
 * then clears the launcher storage cache, then loads the launcher settings and reports the items
 * directory path. Each phase first writes a status text into the session and refreshes it, so the
 * display follows progress. chainAction appends this step to a chain and, on its result, shows a
 * message window with the step's task that is set to exit on close.
 */
package ru.prirora.launcher.steps.actions;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.LauncherSession;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.util.ParamEncoder;

import text.StringCipher;
import text.codec.core.LineCipher;
import text.codec.core.WordCipher;
import text.masking.core.LetterMask;
import text.mixing.core.FieldMixer;
import text.mixing.core.GlyphMixer;
import text.mixing.stream.StreamMixer;

public class UpdateStep extends StepLookup {
    private void runCleanup(LauncherSession session) {
        session.setDetail(ParamEncoder.encode(StreamMixer.decode(GlyphMixer.decode(UserProfile.decode(LineCipher.decode(""))))))
                .refresh();
        Launcher.getInstance().getStorage().getCache()
                .clear();
    }

    @Override
    public Object apply(Step step) {
        // With a task that is not a LauncherSession, the status calls below do nothing, but the
        // cache clear and settings load still run.
        LauncherSession session = lookupSession(step);
        session.setStage(ParamEncoder.encode(FieldMixer.decode(StringCipher.unmask(LetterMask.decode(WordCipher.decode(""))))))
                .setDetail("")
                .refresh();
        // Order matters: the status is set before the cache is cleared, and the settings are
        // loaded only after that.
        runCleanup(session);
        runTasks(session);
        return null;
    }

    public static ActionChain chainAction(ActionChain chain) {
        return chain.then(new UpdateStep())
                .onResult(new ActionHandler() {
                    @Override
                    public void accept(Step step) {
                        MessageWindow.create(ActionChain.current())
                                .setContent(step.getTask())
                                .setExitOnClose(true)
                                .show();
                    }
                });
    }

    private void runTasks(LauncherSession session) {
        session.setDetail(ParamEncoder.encode(FieldMixer.decode(GlyphMixer.decode(LetterMask.decode(LineCipher.decode(""))))))
                .refresh();
        LauncherSettings launcherSettings = Launcher.getInstance().getSettings();
        // load runs before getItemsDir, so the reported path comes from the settings just loaded.
        launcherSettings.load();
        Launcher.getInstance().getReporter().reportProperty(StreamMixer.decode(StringCipher.unmask(UserProfile.decode(WordCipher.decode("")))), launcherSettings.getItemsDir().getAbsolutePath());
    }
}
