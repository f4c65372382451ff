/*
 * Holds one signed-in user. The username and session token are fixed at construction. The display
 * name, skin URL, image, server address and item catalog are mutable and set later through
 * setters. The settings DataMap is created with the profile, and the getter hands back that same
 * instance, so callers change it in place.
 */
package ru.prirora.launcher.config;

import java.awt.image.BufferedImage;

import ru.prirora.launcher.model2.ItemCatalog;
import common.data.DataMap;

public class UserProfile {
	private String displayName;
	
	private final String sessionToken;
	
	/**
	 * Final and never replaced. getSettings returns this same map, so changes made through it
	 * persist in the profile.
	 */
	private final DataMap settings = new DataMap();

	private ItemCatalog catalog;

	private String skinUrl;

	/**
	 * Reports whether setImage has been given a non-null image.
	 */
	public boolean hasImage() {
		return image != null;
	}

	public BufferedImage getImage() {
		return image;
	}

	private BufferedImage image;

	// XOR with two alternating keys, walking from the last character
	public static String decode (String input) {
		int unusedKey = (2 ^ 5) << 4 ^ 1 << 1;
		int length = input.length();
		char[] result = new char[length];

		int key_a = ((3 ^ 5) << 4) ^ (2 << 2 ^ 3);
		int key_b = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;

		// Unlike the LauncherSettings versions, key_b is applied to the last character here. With
		// length 3, indexes 2 and 0 use key_b and index 1 uses key_a.
		for (int i = length - 1; i >= 0; ) {
			result[i] = (char) (input.charAt(i--) ^ key_b);
			if (i < 0) break;
			result[i] = (char) (input.charAt(i--) ^ key_a);
		}

		return new String(result);
	}

	public String getDisplayName() {
		return displayName;
	}

	public DataMap getSettings() {
		return settings;
	}

	public ItemCatalog getCatalog() {
		return catalog;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	/**
	 * Stores both values as given, with no checks. LauncherSettings.load passes an empty token
	 * when none was remembered.
	 */
	public UserProfile(String username, String sessionToken) {
		super();


		this.username = username;

		this.sessionToken = sessionToken;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getUsername() {
		return username;
	}

	private final String username;

	private String serverAddress;

	// XOR with two alternating keys, walking from the last character
	public static String unscramble (String input) {
		int unusedKey = (4 << 4) ^ (3 << 2 ^ 3);
		int length = input.length();
		char[] result = new char[length];

		int key_b = ((3 << 3) ^ 4);
		int key_a = (5 << 4) ^ (3 << 2 ^ 3);

		// The last character uses key_a, and keys alternate toward index 0.
		for (int i = length - 1; i >= 0; ) {
			result[i] = (char) (input.charAt(i--) ^ key_a);
			if (i < 0) break;
			result[i] = (char) (input.charAt(i--) ^ key_b);
		}

		return new String(result);
	}

	public void setSkinUrl(String skinUrl) {
		this.skinUrl = skinUrl;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
	}

	public String getSkinUrl() {
		return skinUrl;
	}

	// XOR with two alternating keys, walking from the last character
	public static String unmask (String input) {
		int unusedKey = ((3 ^ 5) << 3) ^ (3 ^ 5);
		int length = input.length();
		char[] result = new char[length];

		int key_a = (1 << 3) ^ 5;
		int key_b = (2 ^ 5) << 4 ^ 2 << 1;

		// The last character uses key_b, and every second character before it uses key_a.
		for (int i = length - 1; i >= 0; ) {
			result[i] = (char) (input.charAt(i--) ^ key_b);
			if (i < 0) break;
			result[i] = (char) (input.charAt(i--) ^ key_a);
		}

		return new String(result);
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public void setCatalog(ItemCatalog catalog) {
		this.catalog = catalog;
	}
}
