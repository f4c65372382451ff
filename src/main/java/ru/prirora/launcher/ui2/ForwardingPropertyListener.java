/*
 * Relays every property-change event to the listener that its ThemedScrollBarUI owner returns at
 * the moment of the event. Two static string decoders use the same alternating two-constant XOR
 * walk from the end of the string.
 */
package ru.prirora.launcher.ui2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ForwardingPropertyListener implements PropertyChangeListener {
    /**
     * The listener is fetched from this owner on each event rather than cached here.
     */
    final ThemedScrollBarUI owner;

    public ForwardingPropertyListener(ThemedScrollBarUI owner) {
        this.owner = owner;
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeA(String enc) {
        int seed = (3 ^ 5) << 4;
        int length = enc.length();
        final char[] dec = new char[length];
        int xorVal = 1 << 3;
        int key = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        // Last character and every second one before it use key, the others xorVal; an odd length
        // ends at the break after index 0.
        int pos = length - 1;
        while (pos >= 0) {
            dec[pos] = (char) (enc.charAt(pos) ^ key);
            pos--;
            if (pos < 0) {
                break;
            }
            dec[pos] = (char) (enc.charAt(pos) ^ xorVal);
            pos--;
        }
        return new String(dec);
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeB(String enc) {
        int seed = 5 << 4 ^ 5;
        int length = enc.length();
        final char[] dec = new char[length];
        int xorVal = (2 ^ 5) << 3 ^ (3 ^ 5);
        int key = 1 << 3;
        int pos = length - 1;
        while (pos >= 0) {
            dec[pos] = (char) (enc.charAt(pos) ^ key);
            pos--;
            if (pos < 0) {
                break;
            }
            dec[pos] = (char) (enc.charAt(pos) ^ xorVal);
            pos--;
        }
        return new String(dec);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // No null check: a null owner, or a null listener returned by it, makes this throw.
        this.owner.getPropertyChangeListener().propertyChange(evt);
    }
}
