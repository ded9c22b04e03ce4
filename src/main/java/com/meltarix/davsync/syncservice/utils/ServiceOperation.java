package com.meltarix.davsync.syncservice.utils;

import android.os.IBinder;

/**
 * An operation to execute on a bound service.
 */
public interface ServiceOperation<T>
{
    /**
     * Execute this job.
     * This method will be executed on a different thread.
     *
     * @param binder
     *         {@link IBinder} for the service to run the operation on.
     */
    void executeOn(IBinder binder);
}
