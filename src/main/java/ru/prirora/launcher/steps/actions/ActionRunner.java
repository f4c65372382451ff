package ru.prirora.launcher.steps.actions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import org.apache.http.util.EntityUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.settings.dialog.SettingsDialog;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.screen.dialog.MessageDialog;
import ru.prirora.launcher.util.HttpRequestBuilder;

/*
 * Logs in on the server named by the launcher.server setting; on success the profile with its
 * catalog goes into the settings and the main screen opens (with the first-run settings wizard until
 * settings are saved), on refusal the server's message is shown.
 */
public class ActionRunner extends StepLookup {
    private final UserProfile profile;

    ActionRunner(UserProfile profile) {
        this.profile = profile;
    }

    public static ActionChain run(ActionChain chain, UserProfile profile) {
        return chain.then(new ActionRunner(profile))
                .then(true)
                .onResult(new ActionHandler() {
                    @Override
                    public void accept(final Step step) {
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                finish(step);
                            }
                        });
                    }
                });
    }

    @Override
    public Object apply(Step step) throws IOException {
        lookupSession(step).setStage(profile.getUsername())
                .setDetail("")
                .refresh();
        String server = Launcher.getServer();
        JsonObject request = new JsonObject();
        request.addProperty("login", profile.getUsername());
        request.addProperty("password", profile.getSessionToken());
        JsonObject answer = JsonParser.parseString(EntityUtils.toString(HttpRequestBuilder.create()
                .setUrl(server + "/auth")
                .setMethod(HttpMethod.POST)
                .setJsonBody(request)
                .execute().getEntity(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!answer.get("ok").getAsBoolean()) {
            throw new IllegalStateException(answer.get("error").getAsString());
        }
        UserProfile user = new UserProfile(profile.getUsername(), answer.get("token").getAsString());
        user.setDisplayName(answer.get("name").getAsString());
        user.setServerAddress(server);
        user.setCatalog(ItemCatalog.fromJson(answer.getAsJsonArray("items")));
        return user;
    }

    static void finish(Step step) {
        Launcher launcher = Launcher.getInstance();
        Object panel = lookupSession(step).getPanel();
        if (!step.getResult().isSuccess()) {
            MessageDialog.show(panel, launcher.getFrame(), step.getResult().getError().getMessage());
            return;
        }
        UserProfile user = (UserProfile) step.getResult().getValue();
        LauncherSettings settings = launcher.getSettings();
        settings.setProfile(user);
        settings.save();
        launcher.getMainFrame().setContent(new MainScreen(user.getCatalog()));
        if (!settings.isAutoStart()) {
            ContentDialog.showOrDispose(panel, ContentDialog.createDialog(launcher.getMainFrame(), new SettingsDialog(true), true));
        }
    }
}
