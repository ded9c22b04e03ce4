package com.meltarix.portal.account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects changes to a {@link Storage}; nothing is written until {@link #commit()} or
 * {@link #apply()}. Each setter returns the editor so that calls can be chained.
 */
public class Editor {
    private final Storage storage;
    private final Map<String, String> changes = new HashMap<>();
    private final List<String> removals = new ArrayList<>();

    public Editor(Storage storage) {
        this.storage = storage;
    }

    public Editor putString(String key, String value) {
        removals.remove(key);
        changes.put(key, value);
        return this;
    }

    public Editor putBoolean(String key, boolean value) {
        return putString(key, Boolean.toString(value));
    }

    public Editor putInt(String key, int value) {
        return putString(key, Integer.toString(value));
    }

    public Editor putLong(String key, long value) {
        return putString(key, Long.toString(value));
    }

    public Editor putFloat(String key, float value) {
        return putString(key, Float.toString(value));
    }

    public Editor remove(String key) {
        changes.remove(key);
        removals.add(key);
        return this;
    }

    /** Writes the collected changes in one transaction. */
    public boolean commit() {
        storage.put(changes, removals);
        changes.clear();
        removals.clear();
        return true;
    }

    /** Writes the collected changes; the same as commit, without its result. */
    public void apply() {
        commit();
    }
}
