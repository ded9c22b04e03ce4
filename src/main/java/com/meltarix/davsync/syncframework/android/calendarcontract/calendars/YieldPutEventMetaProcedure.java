/*
 * Commit callback for events that had no sync id yet: it writes the id and string reported by the
 * commit onto every row of the event.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.PutEventMeta;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.batches.Yieldable;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Present;

public final class YieldPutEventMetaProcedure implements FragileBiProcedure {

    private final Iterable rows;
    private final AndroidCalendarChangeSet changeSet;

    public YieldPutEventMetaProcedure(AndroidCalendarChangeSet changeSet, Iterable rows) {
        this.changeSet = changeSet;
        this.rows = rows;
    }


    @Override
    public void process(Id id, String s) throws OperationApplicationException, RemoteException {
        // Each row gets a PutEventMeta carrying the id and the string wrapped as present; the
        // updates are enqueued together inside one Yieldable batch on the change set's shared
        // queue.
        changeSet.queue.enqueue(new Yieldable<>(new Mapped<>(r -> new PutEventMeta((RowSnapshot) r, id, new Present<>(s)), rows)));
    }
}
