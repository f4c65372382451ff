/*
 * Holds the launcher's user settings in memory and stores them in one JSON file. load() runs the
 * file text through JsonBuilder.DEFAULT.decode, parses it, and applies each key it finds through
 * the setters, keeping memory inside MemoryConfig's limits. save() builds the same shape and
 * writes it back after JsonBuilder.DEFAULT.encode. The session token also passes through the keyed
 * builder from createFormatter() in both directions. Memory is an Optional: empty means no
 * explicit size, and getMemoryMb then falls back to MemoryConfig's current value.
 */
package ru.prirora.launcher.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.apache.log4j.Logger;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.io.FileUtils;
import ru.prirora.launcher.codec.ConfigException;
import ru.prirora.launcher.codec.JsonBuilder;
import ru.prirora.launcher.codec.JsonOption;

import common.KeyDecoder;
import common.format.FormatDecoder;
import common.lang.util.LangDecoder;
import common.lang.util.ValueDecoder;
import common.strings.cipher.InputDecoder;
import common.strings.mask.MaskDecoder;

public class LauncherSettings {
	/**
	 * A null argument stores an empty Optional, which save() leaves out of the file and
	 * getMemoryMb resolves to MemoryConfig's current value.
	 */
	public void setMemory(Integer m) {
		memory = Optional.ofNullable(m);

	}

	public Optional<Integer> getMemory() {
		return memory;
	}

	private File installDir;
	private boolean autoStart;
	
	private boolean enabled = true;
	
	private UserProfile profile;

	/**
	 * Empty on low-memory machines. Otherwise it holds the int that MemoryConfig reported when
	 * this object was built; later setCurrentMemory calls do not change it.
	 */
	private Optional<Integer> memory =
			Optional.ofNullable(MemoryConfig.isLowMemory() ? null : MemoryConfig.getCurrentMemory())  ;
	private File itemsDir;

	private final File configFile;
        private boolean rememberLogin = false;

        public boolean isRememberLogin() {
            return rememberLogin;
        }

	
	/**
	 * Only the config file is fixed here. Every other field keeps its default until load() or a
	 * setter runs.
	 */
	public LauncherSettings(File configFile) {
		autoStart = false;
		this.configFile = configFile;

	}
	
	public File getInstallDir() {
		return installDir;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

        public void setRememberLogin(boolean rememberLogin) {
            this.rememberLogin = rememberLogin;
        }

	public void setProfile(UserProfile profile) {
		this.profile = profile;
	}
	
	/**
	 * itemsDir takes the install dir only while it is still null. So an items dir already read by
	 * load() survives a later setInstallDir call.
	 */
	public void setInstallDir(File installDir) {
		this.installDir = installDir;
		
		if (itemsDir == null) {
			setItemsDir(installDir);
		}
	}
	
	public UserProfile getProfile() {
		return profile;
	}
	
	public boolean hasProfile() {
		return profile != null;
	}
	
	public void setItemsDir(File itemsDir) {
		this.itemsDir = itemsDir;
	}

	/**
	 * Never throws. A missing file leaves the defaults, and any exception during reading is logged
	 * by the outer catch, keeping the keys that were already applied.
	 */
	public void load() {
		Logger logger = Launcher.getLogger();

		logger.info(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode(KeyDecoder.decode("")))));
		
		// Reset first so auto-start stays off unless the file turns it on.
		setAutoStart(false);
		

		// A missing path or a directory means there is nothing to read, so the defaults stand.
		if (!configFile.exists() || !configFile.isFile()) {
			logger.info(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble("")))));
			return;
		}
		
		try {
			JsonObject root;

			String content = FileUtils.readFile(configFile, StandardCharsets.UTF_8);

			JsonElement el = new JsonParser().parse(JsonBuilder.DEFAULT.decode(content));

			// Valid JSON that is not an object, such as an array or a bare value, is ignored
			// without a log entry.
			if (!el.isJsonObject()) {
				return;
			}

			root = el.getAsJsonObject();

			if (root.has(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble(""))))  )) {
				setAutoStart(root.get(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode(KeyDecoder.decode("")))) ).getAsBoolean()  );
			}

			if (root.has(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble("")))))) {
				setItemsDir(new File(root.get(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode(KeyDecoder.decode("")))))
						.getAsString()));
			}

			if (root.has(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble("")))))) {
				// The stored value is clamped into [min, max]. For example, with min 128 and max
				// 8192, a stored 50 becomes 128 and a stored 20000 becomes 8192.
				setMemory(Math.min(MemoryConfig.getMaxMemory(),
						Math.max(MemoryConfig.getMinMemory(),
								root.get(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode(KeyDecoder.decode("")))))
										.getAsInt())));
			} else
			{
			  //the memory will not be set, use the default one
				if (MemoryConfig.isLowMemory()) {
					// With no stored size on a low-memory machine, memory becomes empty, so
					// getMemoryMb uses MemoryConfig's value.
					setMemory(null);
				}
			}
			
			if (root.has(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble("")))  ))) {
				setEnabled(root.get(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode( KeyDecoder.decode("") ))) ).getAsBoolean());
			}
			
			// If the profile section is missing, reading stops here, so remember-login is not read
			// either.
			if (!root.has(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble(""))))  )) {
				return;
			}
			
			try {
				JsonObject profile = root.getAsJsonObject(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode(KeyDecoder.decode("")))));
				String username = profile.get(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble(""))))  ).getAsString();

				// The token is decoded with the keyed builder, the reverse of the encode in
				// save(). Changing that key makes tokens already stored unreadable.
				String token = (createFormatter().decode(profile.get(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode( KeyDecoder.decode("") ))) ).getAsString()));

				// An empty username creates no profile, which makes the remember-login step below
				// return early.
				if(!username.isEmpty()) {
					setProfile(new UserProfile(username, token));
				}
				
			} catch (ConfigException e1) {
                // Only a ConfigException from the profile block is caught here, so the flags set
                // above remain. Other exceptions reach the outer catch.
                logger.warn(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble("")))), e1);
			}

                    // Remember-login is applied only when a profile was actually loaded.
                    if (!hasProfile() ||  !root.has(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode(KeyDecoder.decode("")))) )) {
                        return;
                    }

		     setRememberLogin (root.get(FormatDecoder.decode(ConfigException.decode(MaskDecoder.decode(InputDecoder.unscramble("")))  ))
                        .getAsBoolean());	
			

		} catch (Exception e) {
			logger.warn(ValueDecoder.decode(LangDecoder.decode(InputDecoder.decode( KeyDecoder.decode("") )) ), e);
		}
	}

	/**
	 * Rewrites the whole file from the current fields on each call. Failures are logged, not
	 * thrown.
	 */
	public void save() {
		Logger logger = Launcher.getLogger();

		logger.info(FormatDecoder.decode(LangDecoder.decode(MaskDecoder.decode(KeyDecoder.decode("")))));
		
		try {
			
			
			JsonObject root = new JsonObject();
			root.add(ValueDecoder.decode(ConfigException.decode(InputDecoder.decode(InputDecoder.unscramble("")))), new JsonPrimitive(isAutoStart()));

			// With empty memory the key is left out, so the next load() falls back to the default.
			if (getMemory().isPresent()) {
				root.add(FormatDecoder.decode(LangDecoder.decode(MaskDecoder.decode(KeyDecoder.decode("")))), new JsonPrimitive(getMemory().get()));
			}
			
			root.add(ValueDecoder.decode(ConfigException.decode(InputDecoder.decode(InputDecoder.unscramble("")))), new JsonPrimitive(isEnabled()));


			// The items dir is written only when it differs from the install dir, since
			// setInstallDir fills it with that default whenever it is unset.
			if (!getInstallDir().equals(getItemsDir())) {

				root.add (FormatDecoder.decode(LangDecoder.decode(MaskDecoder.decode(KeyDecoder.decode("")))), new JsonPrimitive(getItemsDir().getAbsolutePath()));
			}
			
			if (hasProfile()) {
                            root.add (ValueDecoder.decode(ConfigException.decode(InputDecoder.decode(InputDecoder.unscramble("")))), new JsonPrimitive(isRememberLogin()));
				JsonObject profile = new JsonObject();
				UserProfile user = getProfile();

				profile.add(FormatDecoder.decode(ConfigException.decode(InputDecoder.decode(InputDecoder.unscramble("")))), new JsonPrimitive(user.getUsername()));
                                // With remember-login off, an empty string is encoded in place of
                                // the token. The username is still saved.
                                profile.add(ValueDecoder.decode(LangDecoder.decode(MaskDecoder.decode(KeyDecoder.decode("")))), new JsonPrimitive(createFormatter().encode(isRememberLogin() ? user.getSessionToken() : "")));
				
				root.add(FormatDecoder.decode(LangDecoder.decode(MaskDecoder.decode(KeyDecoder.decode("")))), profile);
			}
			
			
			// The whole document goes through JsonBuilder.DEFAULT.encode, matching the decode in
			// load().
			String toSave = (JsonBuilder.DEFAULT.encode(root.toString()));
			// Parent directories are created first, so the first save into a fresh location works.
			FileUtils.createParentDirs(configFile);
			FileUtils.writeFile(configFile, toSave, StandardCharsets.UTF_8);
			
		} catch (Exception e) {
			logger.warn(ValueDecoder.decode(ConfigException.decode(InputDecoder.decode(InputDecoder.unscramble("")))), e);
		}
	}

	public File getItemsDir() {
		return itemsDir;
	}

	public int getMemoryMb() {
		// Reads MemoryConfig's current value at call time, not at construction.
		return memory.orElse(MemoryConfig.getCurrentMemory());
	}

        // XOR with two alternating keys, walking from the last character
        public static String decode (String input) {
            int unusedKey = (2 << 3) ^ (3 ^ 5);
            int length = input.length();
            char[] result = new char[length];

            int key_b = (5 << 3) ^ (2 ^ 5);
            int key_a = ((3 ^ 5) << 3) ^ 4;

            // key_a covers the last character and every second one before it, and key_b covers the
            // rest. With length 3, indexes 2 and 0 use key_a and index 1 uses key_b. Empty input
            // returns an empty string, and applying the method twice returns the input.
            for (int i = length - 1; i >= 0; ) {
                result[i] = (char) (input.charAt(i--) ^ key_a);
                if (i < 0) break;
                result[i] = (char) (input.charAt(i--) ^ key_b);
            }

            return new String(result);
        }

        // XOR with two alternating keys, walking from the last character
        public static String unscramble (String input) {
            int unusedKey = (2 ^ 5) << 4 ^ 5;
            int length = input.length();
            char[] result = new char[length];

            int key_b = (3 ^ 5) << 4;
            int key_a = (2 ^ 5) << 4 ^ (2 ^ 5);

            // Same walk as decode with different keys: index length-1 gets key_a, then keys
            // alternate toward index 0.
            for (int i = length - 1; i >= 0; ) {
                result[i] = (char) (input.charAt(i--) ^ key_a);
                if (i < 0) break;
                result[i] = (char) (input.charAt(i--) ^ key_b);
            }

            return new String(result);
        }

        // XOR with two alternating keys, walking from the last character
        public static String unmask (String input) {
            int unusedKey = ((3 ^ 5) << 4) ^ (2 ^ 5);
            int length = input.length();
            char[] result = new char[length];

            int key_b = ((3 ^ 5) << 3) ^ 5;
            int key_a = (3 << 3) ^ 2;

            // Same walk again: the last character uses key_a and alternating characters before it
            // use key_b.
            for (int i = length - 1; i >= 0; ) {
                result[i] = (char) (input.charAt(i--) ^ key_a);
                if (i < 0) break;
                result[i] = (char) (input.charAt(i--) ^ key_b);
            }

            return new String(result);
        }

	/**
	 * Builds a new builder on each call, with the STANDARD option and a fixed key. load() and
	 * save() both use it, so the token encodes and decodes the same way.
	 */
	private static JsonBuilder createFormatter() {
		return new JsonBuilder()
				.withOption(
						JsonOption.STANDARD)
				.withKey(FormatDecoder.decode(LangDecoder.decode(InputDecoder.decode( KeyDecoder.decode("") )) ));
	}
	
	public File getConfigFile() {
		return configFile;
	}

	public boolean isAutoStart() {
		return autoStart;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
