/*
 * Wraps a value together with its creation time in milliseconds. Two wrappers of equal data
 * therefore compare unequal unless they were made in the same millisecond.
 */
package com.meltarix.portal.android.onlinestorage.utils;

public final class Unique<T> {
    public final T data;
    public final long time;

    public Unique(T data) {
        time = System.currentTimeMillis();
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Unique<?> unique = (Unique<?>) o;
        if (time != unique.time) {
            return false;
        }
        // data must not be null, or equals and hashCode throw NullPointerException.
        return data.equals(unique.data);
    }

    @Override
    public int hashCode() {
        int result = data.hashCode();
        result = result + 31 * (int) (time ^ (time >>> 32));
        return result;
    }
}
