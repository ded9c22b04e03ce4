/*
 * Commit callback that removes a raw contact locally. It enqueues a delete of the row snapshot
 * captured at construction.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.iterables.SingletonIterable;

final class DeleteRawContactProcedure implements FragileBiProcedure<Id, String, RemoteException, OperationApplicationException> {

    private final BasicOperationsQueue queue;
    private final RowSnapshot snapshot;

    DeleteRawContactProcedure(BasicOperationsQueue queue, RowSnapshot snapshot) {
        this.queue = queue;
        this.snapshot = snapshot;
    }

    @Override
    public void process(Id id, String url) throws OperationApplicationException, RemoteException {
        // The id and url arguments are ignored. The delete targets only the stored snapshot,
        // wrapped as a single-element batch for the shared queue.
        queue.enqueue(new SingletonIterable<>(new Delete<>(snapshot)));
    }
}
