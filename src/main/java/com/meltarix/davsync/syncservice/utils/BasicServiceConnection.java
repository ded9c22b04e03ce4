package com.meltarix.davsync.syncservice.utils;

import android.content.ComponentName;
import android.os.IBinder;

import timber.log.Timber;

/**
 * A {@link TypedServiceConnection} that blocks operations until the service is connected.
 */
public final class BasicServiceConnection<T> implements TypedServiceConnection<T>
{
    public IBinder service;
    public boolean isConnected;


    /**
     * The operation runs while holding the lock, so the connect and disconnect callbacks wait
     * until it finishes. The service cannot become null mid-operation.
     */
    @Override
    public final void execute(ServiceOperation<T> operation) throws InterruptedException
    {
        synchronized (this)
        {
            // A loop rather than an if, because wake-ups can be spurious and notifyAll also fires
            // on disconnect. wait() releases the lock while blocked.
            while (!isConnected)
            {
                wait();
            }

            operation.executeOn(service);
        }
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        synchronized (this)
        {
            String className = name.getClassName();
            Timber.v("Service %s connected", className);
            this.isConnected = true;
            this.service = service;
            // Wakes every thread blocked in execute, not just one.
            this.notifyAll();
        }
    }


    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        synchronized (this)
        {
            String className = name.getClassName();
            Timber.v("Service %s disconnected", className);
            // After a disconnect, execute blocks until the service connects again.
            this.isConnected = false;
            this.service = null;
            this.notifyAll();
        }
    }
}
