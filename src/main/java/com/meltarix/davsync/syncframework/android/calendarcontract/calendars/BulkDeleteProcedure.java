/*
 * Commit callback that deletes a fixed group of event rows as one bulk operation when its owning
 * operation commits.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.defaults.BulkDelete;
import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.jems.iterable.decorators.Mapped;

public final class BulkDeleteProcedure implements FragileBiProcedure {

    private final Iterable rows;
    private final AndroidCalendarChangeSet changeSet;

    public BulkDeleteProcedure(AndroidCalendarChangeSet changeSet, Iterable rows) {
        this.changeSet = changeSet;
        this.rows = rows;
    }

    @Override
    public void process(Id id, String s) throws OperationApplicationException, RemoteException {
        // The id and string passed in are ignored; each captured row becomes a Delete, and the
        // Deletes are wrapped in one BulkDelete and enqueued on the change set's shared queue.
        changeSet.queue.enqueue(new BulkDelete(new Mapped<>(r -> new Delete<>((RowSnapshot) r), rows)));
    }

}
