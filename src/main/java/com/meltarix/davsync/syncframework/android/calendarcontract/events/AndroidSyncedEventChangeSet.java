/*
 * Builds the change set for an event that is already synced, from the Events rows of its
 * instances. The event id is the first row's sync_data2 value, or the empty string when it is
 * absent. Each row goes through a Switch with three outcomes. A row whose "deleted" value is "1"
 * becomes a DeleteSubDirectoryOperation for its InstanceId. A row that has a _sync_id becomes an
 * ApplyChangeSetOperation keyed by its sync_data1 value, with no callback. Every other row becomes
 * an ApplyChangeSetOperation with an empty key, plus a SyncedEventPutProcedure callback that
 * writes the committed id back to that row.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidSyncedInstanceChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;

public final class AndroidSyncedEventChangeSet implements ChangeSet<Event>
{
    /**
     * Read twice through new iterators, once in id() and once in treeTransformation(); id() needs
     * at least one row.
     */
    public final Iterable<RowSnapshot<CalendarContract.Events>> instanceRows;
    public final AndroidSyncDecorator viewFactory;

    /**
     * Handed to every instance change set and read by SyncedEventPutProcedure for the write-back
     * Put.
     */
    public final BasicOperationsQueue queue;

    public AndroidSyncedEventChangeSet(BasicOperationsQueue queue, AndroidSyncDecorator viewFactory,
        Iterable<RowSnapshot<CalendarContract.Events>> instanceRows)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRows = instanceRows;
    }


    @Override
    public Id<Event> id()
    {
        // Only the first row counts, since all rows are assumed to belong to one event; no
        // sync_data2 gives the id "".
        Optional<String> syncData2 = instanceRows.iterator().next().values().data("sync_data2", value -> value);
        return new StringId<>(Event.TYPE, syncData2.isPresent() ? syncData2.value() : "");
    }


    @Override
    public TreeTransformation<Event> treeTransformation()
    {
        // Produces one operation per row, in row order; rows matching neither predicate fall to
        // the Default at the end.
        return new TreeTransformation.DelegatingTreeTransformation<Event>(
            new Mapped<RowSnapshot<CalendarContract.Events>, TreeOperation<Event>>(
                new Switch<RowSnapshot<CalendarContract.Events>, TreeOperation<Event>>(

                    // delete instances
                    new Case<RowSnapshot<CalendarContract.Events>, TreeOperation<Event>>(
                        (RowSnapshot<CalendarContract.Events> instanceActualRowSnapshot) -> new DeleteSubDirectoryOperation<>(new InstanceId(instanceActualRowSnapshot), null),
                        (RowSnapshot<CalendarContract.Events> eventIsDeletedPredicate) -> {
                            // Only the exact string "1" counts as deleted; "0", "true" or any
                            // other value maps to false.
                            Optional<Boolean> deleted = eventIsDeletedPredicate.values().data("deleted", value -> "1".equals(value));
                            // A row without a "deleted" value is treated as not deleted, so it
                            // moves on to the sync id check.
                            return deleted.isPresent() ? deleted.value() : false;
                        }

                    ),

                    // apply change set on instance view
                    new Case<RowSnapshot<CalendarContract.Events>, TreeOperation<Event>>(
                        (RowSnapshot<CalendarContract.Events> instanceActualViewBackedNow) -> {
                            // With sync_data1 "x" the operation is keyed "x"; without it the key
                            // is "", the same key used for rows with no sync id.
                            Optional<String> syncData1 = instanceActualViewBackedNow.values().data("sync_data1", value -> value);
                            // The callback is null here, since a row with a sync id needs no id
                            // written back on commit.
                            return new ApplyChangeSetOperation<Event, Instance>(new AndroidSyncedInstanceChangeSet(queue, viewFactory, instanceActualViewBackedNow),
                                syncData1.isPresent() ? syncData1.value() : "", null);
                        },
                        (RowSnapshot<CalendarContract.Events> instanceActualDefaultHasSyncId) -> instanceActualDefaultHasSyncId.values().data("_sync_id", value -> value).isPresent()),

                    // instances without a sync id
                    new Default<RowSnapshot<CalendarContract.Events>, TreeOperation<Event>>((RowSnapshot<CalendarContract.Events> instanceActualDefaultNone) -> new ApplyChangeSetOperation<Event, Instance>(
                        new AndroidSyncedInstanceChangeSet(queue, viewFactory, instanceActualDefaultNone), "",
                        new OnCommitCallback.OnCommit<>(new SyncedEventPutProcedure(this, instanceActualDefaultNone))))
                ),
                instanceRows.iterator()));
    }
}
