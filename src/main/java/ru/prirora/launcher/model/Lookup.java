/*
 * Minimal keyed get and put over values of one type, with keys of any type.
 */
package ru.prirora.launcher.model;

public interface Lookup<V> {
    V get(Object key);

    V put(Object key, V value);
}
