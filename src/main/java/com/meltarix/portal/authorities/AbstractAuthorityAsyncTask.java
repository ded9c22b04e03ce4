/*
 * Runs one ServiceOperation against the sync setup service of each authority string passed to
 * execute(), off the main thread. doInBackground turns the authorities into service intents for
 * the account type named in resources, binds one connection per intent, and hands the connection
 * list and the operation to a job queue. It then blocks until the job completes and closes the
 * queue. Subclasses only supply the operation, since doInBackground is final.
 */
package com.meltarix.portal.authorities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.meltarix.davsync.R;
import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.utils.BasicServiceConnection;
import com.meltarix.davsync.syncservice.utils.TypedServiceConnection;
import com.meltarix.davsync.syncservice.utils.BasicServiceOperationJob;
import com.meltarix.davsync.syncservice.utils.BasicServiceOperationJobQueue;
import com.meltarix.davsync.syncservice.utils.ServiceOperation;
import com.meltarix.davsync.syncservice.utils.SetupServiceIntents;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("rawtypes")
public abstract class AbstractAuthorityAsyncTask extends AsyncTask {

    public final Context context;

    public final ServiceOperation<SyncSetup> serviceOperation;

    /**
     * Creates a new task.
     *
     * @param context          a context
     * @param serviceOperation the operation to execute on every sync setup service.
     */
    public AbstractAuthorityAsyncTask(final Context context,
            final ServiceOperation<SyncSetup> serviceOperation) {
        // Keeping the application context means the task, which may outlive a calling Activity,
        // holds no reference to that Activity.
        this.context = context.getApplicationContext();
        this.serviceOperation = serviceOperation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object doInBackground(final Object[] authorities) {
        Context applicationContext = this.context.getApplicationContext();
        // The arguments to execute() must be Strings, or the copy into a String[] throws.
        SetupServiceIntents intents =
                new SetupServiceIntents(this.context, this.context.getString(R.string.account_type),
                        Arrays.asList(Arrays.copyOf(authorities, authorities.length, String[].class)));

        /* Create a connection for every service intent */
        ArrayList<TypedServiceConnection> connections = new ArrayList<>(10);

        for (Intent intent : intents) {
            BasicServiceConnection connection = new BasicServiceConnection<>();
            connections.add(connection);
            // Each connection is listed before its bind call, so the queue receives every
            // connection. The intent is copied rather than reusing the object from
            // SetupServiceIntents.
            applicationContext.bindService(new Intent(intent), connection,
                    Context.BIND_AUTO_CREATE);
        }

        /* run the service operation on all connections */
        BasicServiceOperationJobQueue queue = new BasicServiceOperationJobQueue<>(connections);

        try {
            queue.executor.execute(new BasicServiceOperationJob<>(queue.connectionList, this.serviceOperation));
            queue.waitForCompletion();
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, which the caught exception cleared, so code further
            // up the stack can still see the interruption.
            Thread.currentThread().interrupt();
        } finally {
            // Runs both after a normal finish and after an interrupt.
            queue.close(this.context);
        }

        return null;
    }
}
