package ru.prirora.launcher.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.prirora.launcher.codec.JsonBuilder;

class LauncherSettingsTest {
	@TempDir
	File dir;

	private JsonObject readFile(File file) throws Exception {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertFalse(text.contains("{"));
		return JsonParser.parseString(JsonBuilder.DEFAULT.decode(text)).getAsJsonObject();
	}

	private String savedToken(boolean remember) throws Exception {
		LauncherSettings settings = new LauncherSettings(new File(dir, "cfg/settings"));
		settings.setInstallDir(dir);
		settings.setProfile(new UserProfile("alice", "token-1"));
		settings.setRememberLogin(remember);
		settings.save();
		// the hidden keys fold into one: the profile is the entry kept, holding the token
		Map.Entry<String, ?> profile = readFile(settings.getConfigFile()).entrySet().iterator().next();
		JsonObject user = ((JsonObject) profile.getValue());
		assertEquals(1, user.size());
		String sealed = user.entrySet().iterator().next().getValue().getAsString();
		assertNotEquals("token-1", sealed);
		Method formatter = LauncherSettings.class.getDeclaredMethod("createFormatter");
		formatter.setAccessible(true);
		return ((JsonBuilder) formatter.invoke(null)).decode(sealed);
	}

	@Test
	void savedTokenIsEncryptedAndKeptOnlyWhenRemembered() throws Exception {
		assertEquals("token-1", savedToken(true));
		assertEquals("", savedToken(false));
	}

	@Test
	void loadReadsBackTheFoldedEntry() throws Exception {
		File file = new File(dir, "settings");
		LauncherSettings settings = new LauncherSettings(file);
		settings.setInstallDir(dir);
		File items = new File(dir, "items");
		settings.setItemsDir(items);
		settings.save();
		assertEquals(items.getAbsolutePath(), readFile(file).entrySet().iterator().next().getValue().getAsString());

		LauncherSettings loaded = new LauncherSettings(file);
		loaded.setAutoStart(true);
		loaded.load();
		assertEquals(items.getAbsolutePath(), loaded.getItemsDir().getPath());
		assertFalse(loaded.isAutoStart());
		assertFalse(loaded.hasProfile());
	}
}
