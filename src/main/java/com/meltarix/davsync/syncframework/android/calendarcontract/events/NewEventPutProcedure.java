/*
 * Commit callback for an instance of a new event. It enqueues a single Put on the instance's row,
 * filled by Identified from the committed id, on the queue of the owning AndroidNewEventChangeSet.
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
import org.dmfs.jems.iterable.elementary.Seq;

public final class NewEventPutProcedure implements FragileBiProcedure
{
    /**
     * Supplies the queue, so the Put lands with the other operations of the same event.
     */
    private final AndroidNewEventChangeSet set;
    /**
     * The instance row the id is written to; it is typed raw, matching the raw Id accepted by
     * process.
     */
    private final RowSnapshot snapshot;

    public NewEventPutProcedure(AndroidNewEventChangeSet set,
        RowSnapshot snapshot)
    {
        this.set = set;
        this.snapshot = snapshot;
    }


    @Override
    public void process(Id id, String s) throws OperationApplicationException, RemoteException
    {
        // Only enqueues the Put; the row changes when the queue's operations run, not inside this
        // call.
        set.queue.enqueue(new Seq<>(
            new Put<>(snapshot, new Identified(id))
        ));
    }
}
