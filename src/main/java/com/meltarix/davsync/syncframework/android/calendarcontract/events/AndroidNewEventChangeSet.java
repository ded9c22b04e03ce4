/*
 * Builds the change set for an event that so far exists only on the Android side, from the Events
 * rows of its instances. Each instance row becomes an operation that applies that instance's own
 * change set and, on commit, enqueues a Put on the same row through NewEventPutProcedure. The
 * event id comes from the first row's uid2445 value with ".ics" appended. id() and
 * treeTransformation() each open a new iterator on instanceRows, so the iterable must be
 * re-iterable, and id() needs at least one row.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidSyncedInstanceChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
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

/**
 * {@link ChangeSet} for a new event that is created on Android.
 */
public final class AndroidNewEventChangeSet implements ChangeSet<Event>
{
    /**
     * Events rows of this event's instances; only the first row is read for the id, and every row
     * becomes one operation.
     */
    public final Iterable<RowSnapshot<CalendarContract.Events>> instanceRows;
    public final AndroidSyncDecorator viewFactory;

    /**
     * Shared with each instance change set and read by NewEventPutProcedure, so all writes of this
     * event land in one queue.
     */
    public final BasicOperationsQueue queue;

    public AndroidNewEventChangeSet(BasicOperationsQueue queue, AndroidSyncDecorator viewFactory,
        Iterable<RowSnapshot<CalendarContract.Events>> instanceRows)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRows = instanceRows;
    }


    @Override
    public Id<Event> id()
    {
        String suffix = ".ics";
        // next() is called without a hasNext() check, so an empty iterable fails here instead of
        // yielding an id.
        Optional<String> uid = instanceRows.iterator().next().values().data("uid2445", value -> value);
        // A uid of "abc" gives "abc.ics"; with no uid the id is just ".ics".
        String uid2445 = (uid.isPresent() ? uid.value() : "") + suffix;
        return new StringId<>(Event.TYPE, uid2445);
    }


    @Override
    public TreeTransformation<Event> treeTransformation()
    {

        // Maps each row to one ApplyChangeSetOperation with an empty string argument, whose commit
        // callback writes the committed id back to that same row.
        return new TreeTransformation.DelegatingTreeTransformation<Event>(new Mapped<RowSnapshot<CalendarContract.Events>, TreeOperation<Event>>(
            instanceRow -> new ApplyChangeSetOperation<Event, Instance>(new AndroidSyncedInstanceChangeSet(queue, viewFactory, instanceRow), "",
                new OnCommitCallback.OnCommit<>(new NewEventPutProcedure(this, instanceRow))),
            instanceRows.iterator()));
    }
}
