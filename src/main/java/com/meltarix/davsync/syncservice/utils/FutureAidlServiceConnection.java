/*
 * Binds in the constructor and lets callers block in service() until the binder arrives and has
 * been converted by the given function. The converted service is guarded by this object's monitor:
 * it is set on connect and cleared on disconnect. Call disconnect when done.
 */
package com.meltarix.davsync.syncservice.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.dmfs.jems.function.Function;

import java.util.concurrent.TimeoutException;

/**
 * A connection to a bound service of type T that is made at once and waited for when the service is
 * needed.
 */
public final class FutureAidlServiceConnection<T>
{
    /**
     * Limits each service() call as a whole, not each single wait.
     */
    private static final long TIMEOUT_MILLIS = 10000;

    private final Context mContext;
    private final Function<IBinder, T> mInterfaceFunction;
    private final ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            synchronized (FutureAidlServiceConnection.this)
            {
                mService = mInterfaceFunction.value(service);
                // Wakes every waiting caller, not just one.
                FutureAidlServiceConnection.this.notifyAll();
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            synchronized (FutureAidlServiceConnection.this)
            {
                // Later calls to service() then wait again, up to the timeout.
                mService = null;
            }
        }
    };
    private final boolean mBound;
    private T mService;


    public FutureAidlServiceConnection(Context context, Intent intent, Function<IBinder, T> interfaceFunction)
    {
        // Keeping the application context stops the binding from holding on to an activity.
        mContext = context.getApplicationContext();
        mInterfaceFunction = interfaceFunction;
        // This is false when no service matches, and service() then fails at once.
        mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * The service, waiting for the connection for a while.
     */
    public synchronized T service() throws TimeoutException, InterruptedException
    {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (mService == null)
        {
            // The time left is recomputed on every pass because wait can return early, and
            // stopping at zero avoids wait(0), which would block with no limit.
            long remaining = end - System.currentTimeMillis();
            if (!mBound || remaining <= 0)
            {
                throw new TimeoutException("Service not connected");
            }
            wait(remaining);
        }
        return mService;
    }


    public void disconnect()
    {
        if (mBound)
        {
            mContext.unbindService(mConnection);
        }
    }
}
