package com.meltarix.davsync.syncservice.utils;

import android.os.IBinder;

/**
 * A no-op {@link ServiceOperation} that can be used to introduce waiting points in the queue.
 */
public final class NoOpServiceOperation<T> implements ServiceOperation<T>
{
    /**
     * Does nothing with the binder. A job using it only waits until every connection is connected.
     */
    @Override
    public final void executeOn(IBinder binder)
    {
    }
}
