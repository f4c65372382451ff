package ru.prirora.launcher.callback.actions.async;

import java.io.File;
import java.util.Arrays;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.Mapper;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.model2.LaunchItem;

/*
 * Starts the game of an item as its own process: the item's main file run by Java with the settings'
 * memory, given the profile's name and session token, in the item's folder; the chain's window then closes.
 */
public class AsyncItemAction implements Mapper {

    private final LaunchItem item;

    AsyncItemAction(LaunchItem item) {
        this.item = item;
    }

    public static ActionChain create(ActionChain chain, LaunchItem item) {
        return chain.then(new AsyncItemAction(item)).then(true);
    }

    @Override
    public Object apply(Step step) throws Exception {
        LauncherSettings settings = Launcher.getInstance().getSettings();
        UserProfile profile = settings.getProfile();
        File folder = item.getIndex().getDirectory();
        return new ProcessBuilder(Arrays.asList(
                new File(new File(System.getProperty("java.home"), "bin"), "java").getPath(),
                "-Xmx" + settings.getMemoryMb() + "m",
                "-jar", new File(folder, item.getMetadata().getPath()).getPath(),
                profile.getUsername(), profile.getSessionToken()))
                .directory(folder)
                .inheritIO()
                .start();
    }
}
