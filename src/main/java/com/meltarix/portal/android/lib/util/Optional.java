/*
 * A nullable holder. of, ofNullable and empty all just wrap the value they get, so of(null) gives
 * an empty instance instead of failing, and presence is only a null check.
 */
package com.meltarix.portal.android.lib.util;

import java.util.function.Consumer;

/**
 * A value that may be absent. The no-argument constructor gives an empty one.
 */
public final class Optional<T> {
    private final T value;

    public Optional() {
        this(null);
    }

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Returns null when empty; check isPresent first or use ifPresent.
     */
    public T getValue() {
        return value;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
