/*
 * Wraps a single URL as a Swing action: when the listener fires, it hands the stored address to
 * TaskExecutor.openUrl on whichever thread delivered the event. Three static string decoders share
 * one loop shape and differ only in their two XOR keys. They touch no instance state and are
 * independent of the action.
 */
package ru.prirora.launcher.ui.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.swing.util.TaskExecutor;

public class CommandAction implements ActionListener {
    private final String url;

    public CommandAction(String url) {
        this.url = url;
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decryptA(String decodeString) {
        // The key depends on position counted from the end. For a length-3 input, indices 2 and 0
        // use key1 and index 1 uses keyStep1. An empty string returns empty, and null fails at
        // length(). XOR is its own inverse, so applying the method twice returns the input.
        int key1 = 5 << 4;
        int keyStep1 = 2 << 3 ^ 2 ^ 5;
        int len = decodeString.length();
        char[] characters = new char[len];
        int i = len - 1;
        while (i >= 0) {
            characters[i] = (char) (decodeString.charAt(i) ^ key1);
            if (--i < 0) break;
            characters[i] = (char) (decodeString.charAt(i) ^ keyStep1);
            --i;
        }
        return new String(characters);
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decryptB(String decodeString) {
        // Same backwards walk as decryptA, with key2 on the last character and keyStep2 on the one
        // before it.
        int key2 = 5 << 4 ^ (3 << 2 ^ 3);
        int keyStep2 = (2 ^ 5) << 3 ^ 3;
        int len = decodeString.length();
        char[] characters = new char[len];
        int i = len - 1;
        while (i >= 0) {
            characters[i] = (char) (decodeString.charAt(i) ^ key2);
            if (--i < 0) break;
            characters[i] = (char) (decodeString.charAt(i) ^ keyStep2);
            --i;
        }
        return new String(characters);
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decryptC(String decodeString) {
        int key3 = 4 << 3 ^ 2;
        int keyStep3 = (2 ^ 5) << 3 ^ 3;
        int len = decodeString.length();
        char[] characters = new char[len];
        int i = len - 1;
        while (i >= 0) {
            characters[i] = (char) (decodeString.charAt(i) ^ key3);
            if (--i < 0) break;
            characters[i] = (char) (decodeString.charAt(i) ^ keyStep3);
            --i;
        }
        return new String(characters);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event itself is ignored, so every firing opens the URL fixed at construction.
        TaskExecutor.openUrl(url);
    }

    public String getUrl() {
        return url;
    }
}
