package com.meltarix.davsync.syncservice.utils;

import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * A Single that synchronizes access to a {@link Frozen} Single.
 */
public final class Synchronized<T> implements Single<T> {
    public final Frozen<T> delegate;


    public Synchronized(Frozen<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Serializes callers so concurrent first calls do not evaluate the frozen delegate more than
     * once.
     */
    @Override
    public synchronized T value() {
        return delegate.value();
    }
}
