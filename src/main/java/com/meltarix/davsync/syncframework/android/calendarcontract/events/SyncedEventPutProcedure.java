/*
 * Commit callback for an instance without a sync id inside an already synced event. It enqueues
 * one Put on the instance's row, filled by Identified from the committed id, on the queue of the
 * owning AndroidSyncedEventChangeSet.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Identified;
import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.iterables.SingletonIterable;

public final class SyncedEventPutProcedure implements FragileBiProcedure
{
    /**
     * The instance row the committed id is written to; it is the row that matched no earlier
     * Switch case.
     */
    private final RowSnapshot snapshot;
    /**
     * Supplies the queue, so this write joins the other operations of the same event.
     */
    private final AndroidSyncedEventChangeSet set;


    public SyncedEventPutProcedure(AndroidSyncedEventChangeSet set, RowSnapshot snapshot)
    {
        this.set = set;
        this.snapshot = snapshot;
    }


    @Override
    public void process(final Id id, final String s) throws OperationApplicationException, RemoteException
    {
        // A one-element iterable holding the Put; it is only enqueued here and runs with the rest
        // of the queue.
        set.queue.enqueue(new SingletonIterable<>(new Put<>(snapshot, new Identified(id))));
    }
}
