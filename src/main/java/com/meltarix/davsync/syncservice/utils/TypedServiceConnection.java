package com.meltarix.davsync.syncservice.utils;

import android.content.ServiceConnection;

/**
 * A {@link ServiceConnection} to a service whose binder is of type T, that runs
 * {@link ServiceOperation}s on it.
 */
public interface TypedServiceConnection<T> extends ServiceConnection
{
    /**
     * Runs the operation on the service, waiting until the service is connected.
     */
    void execute(ServiceOperation<T> operation) throws InterruptedException;
}
