/*
 * Fulfils Lookup through HashMap, whose get and put already have matching signatures.
 */
package ru.prirora.launcher.model;

import java.util.HashMap;

public class LookupMap<V> extends HashMap<Object, V> implements Lookup<V> {
}
