package com.meltarix.davsync.syncservice.utils;

import java.util.ArrayList;

/**
 * A job to execute a {@link ServiceOperation} on one or more {@link TypedServiceConnection}s.
 */
public final class BasicServiceOperationJob<T> implements Runnable
{

    public final ArrayList<TypedServiceConnection> connections;
    public final ServiceOperation<T> operation;
    public boolean completed;


    public BasicServiceOperationJob(ArrayList<TypedServiceConnection> connections, ServiceOperation<T> operation)
    {
        this.connections = connections;
        this.operation = operation;
    }


    @Override
    public final void run()
    {
        try
        {
            // Connections are served in list order. Each call blocks until its service is
            // connected.
            for (TypedServiceConnection<T> connection : connections)
            {
                connection.execute(operation);
            }

            // The flag is set and notified under the operation's monitor, which is the same one
            // waitForCompletion waits on. It is set only after every connection has run the
            // operation.
            synchronized (operation)
            {
                completed = true;
                operation.notifyAll();
            }
        }
        catch (InterruptedException e)
        {
            // restore the interrupt flag and give up
            Thread.currentThread().interrupt();
        }
    }
}
