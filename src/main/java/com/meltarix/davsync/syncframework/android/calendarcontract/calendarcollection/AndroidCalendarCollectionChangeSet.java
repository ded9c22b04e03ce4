/*
 * Produces the changes to apply to the calendar collection, one operation per calendar row found
 * in the provider. Each row is queried as a sync adapter for the decorator's account with only _ID
 * and _SYNC_ID. It is wrapped in an AndroidCalendarChangeSet that shares this queue and handed to
 * ApplyChangeSetOperation, so running the transformation applies each calendar's own changes in
 * turn.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.provider.CalendarContract.Calendars;

import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.AndroidCalendarChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.jems.iterator.decorators.Mapped;

public final class AndroidCalendarCollectionChangeSet implements ChangeSet<CalendarCollection>
{
    public final AndroidSyncDecorator syncDecorator;
    public final BasicOperationsQueue queue;


    public AndroidCalendarCollectionChangeSet(BasicOperationsQueue queue, AndroidSyncDecorator syncDecorator)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
    }


    @Override
    public Id<CalendarCollection> id()
    {
        // Uses the collection's fixed root id, the same one AndroidCalendarCollection reports.
        return CalendarCollection.ID;
    }


    @Override
    public TreeTransformation<CalendarCollection> treeTransformation()
    {
        // The row query runs when this method is called, because iterator() is taken here, while
        // the mapping to operations happens lazily per row. Calling the method twice therefore
        // queries the provider twice and yields separate operations.
        return new TreeTransformation.DelegatingTreeTransformation<CalendarCollection>(
                new Mapped<RowSnapshot<Calendars>, TreeOperation<CalendarCollection>>(
                        // the calendar's remote editor is committed once its events are applied
                        rowSnapshot -> new ApplyChangeSetOperation<CalendarCollection, Calendar>(
                                new AndroidCalendarChangeSet(queue, syncDecorator, rowSnapshot), "n/a", null),
                        new QueryRowSet<>(
                                new Synced<>(
                                        syncDecorator.account,
                                        new org.dmfs.android.calendarpal.views.Calendars(syncDecorator.providerClient)),
                                new MultiProjection<>(
                                        Calendars._ID,
                                        Calendars._SYNC_ID),
                                new AnyOf<>()).iterator()));
    }

}
