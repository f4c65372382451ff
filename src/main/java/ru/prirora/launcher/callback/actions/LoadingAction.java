package ru.prirora.launcher.callback.actions;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.steps.actions.StepLookup;
import ru.prirora.launcher.ui.MainFrame;

/*
 * Loads the profile's item list from the server again and shows it on the main screen; the panel
 * of the chain closes when it is done.
 */
public class LoadingAction extends StepLookup {

    public static ActionChain create(ActionChain chain) {
        return chain.then(new LoadingAction()).then(true);
    }

    @Override
    public Object apply(Step step) throws Exception {
        lookupSession(step).setStage("").setDetail("").refresh();
        UserProfile profile = Launcher.getInstance().getSettings().getProfile();
        final ItemCatalog catalog = ItemCatalog.load(profile);
        profile.setCatalog(catalog);
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                MainFrame window = Launcher.getInstance().getMainFrame();
                if (window.getContent() instanceof MainScreen) {
                    window.setContent(new MainScreen(catalog));
                }
            }
        });
        return catalog;
    }
}
