package com.meltarix.davsync.syncservice.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A simple queue of {@link ServiceOperation} jobs.
 */
public final class BasicServiceOperationJobQueue<T>
{

    /**
     * A {@link TypedServiceConnection} for each service it connects to upon instantiation time.
     */
    public final ArrayList<TypedServiceConnection> connectionList;

    /**
     * A queue for every job that waits for execution.
     */
    public final ExecutorService executor;


    public BasicServiceOperationJobQueue(ArrayList<TypedServiceConnection> connectionList)
    {
        // One thread runs jobs one at a time in submission order. That is why a finished watermark
        // job means all earlier jobs have finished.
        this.executor = Executors.newSingleThreadExecutor();
        this.connectionList = connectionList;
    }


    /**
     * Closes this queue by unbinding all of its {@link TypedServiceConnection}s.
     */
    public final void close(Context context)
    {
        // Connections are unbound through the application context, so they must have been bound
        // through it too.
        Context appContext = context.getApplicationContext();
        for (TypedServiceConnection serviceConnection : connectionList)
        {
            appContext.unbindService(serviceConnection);
        }
        this.executor.shutdown();
    }


    /**
     * A blocking method that waits for all the jobs up to this point to complete (not for all the jobs that could
     * possibly be added after this call).
     */
    public final void waitForCompletion() throws InterruptedException
    {
        // The no-op operation passes through every connection, so its completion also means each
        // service was connected.
        NoOpServiceOperation<Void> watermark = new NoOpServiceOperation<Void>();
        BasicServiceOperationJob<Void> job = new BasicServiceOperationJob<>(this.connectionList, watermark);
        this.executor.execute(job);

        // Locks the same object the job notifies on, because job.operation is the watermark. The
        // loop re-checks completed, so a notify sent before wait() is not lost.
        synchronized (watermark)
        {
            while (!job.completed)
            {
                job.operation.wait();
            }
        }
    }
}
