/*
 * Collects changes to one existing Android calendar row and passes them to a shared operations
 * queue on commit. putEntity layers calendar and owner columns onto a single pending operation,
 * delete swaps that operation for a row delete, and commit enqueues the pending operation plus a
 * version write when the given version differs from CAL_SYNC1. subtreeEditor opens the calendar's
 * event directory: it looks up an event row by SYNC_DATA2 and returns an editor for an existing or
 * a new event. Both event editors share this snapshot and queue and get a check against the
 * comma-separated sync ids in CAL_SYNC2.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Owned;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Versioned;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidExistingEventEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import org.dmfs.android.calendarpal.calendars.Accessible;
import org.dmfs.android.calendarpal.calendars.Colored;
import org.dmfs.android.calendarpal.calendars.Named;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Populated;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.EmptyRowData;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.iterables.EmptyIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Frozen;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;

/**
 * A {@link TreeEditor} for (existing) calendars.
 * A calendar has a directory to create, update and delete events for that calendar and also an entity with the
 * directory itself.
 */
public final class ExistingCalendarEditor implements TreeEditor<Calendar>
{
    /**
     * Shared with every event editor made by subtreeEditor, so calendar and event operations land
     * in the same queue.
     */
    public final BasicOperationsQueue queue;
    public final RowSnapshot<CalendarContract.Calendars> snapshot;
    public final AndroidSyncDecorator syncDecorator;
    /**
     * Pending calendar operation: it starts absent, gains one Populated layer per accepted
     * putEntity call and is replaced by a Delete in delete().
     */
    public Optional<Operation<CalendarContract.Calendars>> calendarOperation = new Absent<>();
    /**
     * Set by delete() so that commit leaves out the version write for a row that is being deleted.
     */
    public boolean isDelete;

    /**
     * Columns read for each event row found in subtreeEditor; the event snapshot given to the
     * existing event editor carries only these.
     */
    public final static MultiProjection EVENT_PROJECTION = new MultiProjection(CalendarContract.Events._ID,
            CalendarContract.Events._SYNC_ID,
            CalendarContract.Events.UID_2445,
            CalendarContract.Events.ORIGINAL_SYNC_ID,
            CalendarContract.Events.EVENT_TIMEZONE,
            CalendarContract.Events.SYNC_DATA2);

    public ExistingCalendarEditor(final BasicOperationsQueue queue, AndroidSyncDecorator syncDecorator, RowSnapshot<CalendarContract.Calendars> snapshot)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
        this.snapshot = snapshot;
    }

    @Override
    public void commit(final String s, final OnCommitCallback<Calendar> onCommitCallback) throws RemoteException, OperationApplicationException
    {
        // Keeps s only if it is non-null and CAL_SYNC1 in the snapshot is unset or different, e.g.
        // stored "v1" with s "v1" gives absent, s "v2" gives "v2", and s null gives absent.
        final Optional<String> currentVersion = new Sieved<>(currentS -> !snapshot.values().data(CalendarContract.Calendars.CAL_SYNC1, currentS::equals).isPresent() || !snapshot.values().data(CalendarContract.Calendars.CAL_SYNC1, currentS::equals).value(), new NullSafe<>(s));
        // The version goes into its own Put on the same calendar row, apart from
        // calendarOperation.
        final Optional<Operation<CalendarContract.Calendars>> versioningOperation = new Mapped<>(version -> new Put<>(snapshot, new Versioned(version)), currentVersion);
        // Dropped after delete() so no column write follows the Delete.
        final Optional<Operation<CalendarContract.Calendars>> putOperation = new Sieved<>(putOp -> !isDelete, versioningOperation);
        // The calendar operation is enqueued before the version write.
        final Optional[] operations = {calendarOperation, putOperation};
        final Iterable operationIterables = new Seq<>(operations);

        // PresentValues skips absent entries, so a commit without putEntity or delete and with an
        // unchanged version enqueues no operation.
        queue.enqueue(new PresentValues<>(operationIterables));
    }

    @Override
    public void delete()
    {
        // Discards any columns collected by earlier putEntity calls.
        calendarOperation = new Present<>(new Delete<>(snapshot));
        isDelete = true;
    }

    @Override
    public <V> void putEntity(final Entity<V> entity)
    {
        // Dispatch is by entity id; the casts below rely on each id belonging to its entity class.
        if (CalendarEntity.ID.equals(entity.id()))
        {
            final CalendarEntity calendarEntity = (CalendarEntity) entity;

            // we update all possible data (except for CAL_SYNC1 which is used as version..)
            final Seq<RowData<CalendarContract.Calendars>> requiredProperties = new Seq<>(
                    new Named(calendarEntity.name()),

                    // write access level
                    new Accessible(calendarEntity.writable() ? CalendarContract.Calendars.CAL_ACCESS_OWNER : CalendarContract.Calendars.CAL_ACCESS_READ),
                    new CharSequenceRowData<>("1,2", CalendarContract.Calendars.ALLOWED_REMINDERS),

                    new CharSequenceRowData<>(String.valueOf(5), CalendarContract.Calendars.MAX_REMINDERS));
            // The color is added only when the entity has one; otherwise the existing color column
            // is left untouched.
            final Optional<RowData<CalendarContract.Calendars>> coloredOptional = new Mapped<>(Colored::new, calendarEntity.color());
            // Merges the fixed columns and the optional color into one row data for a single
            // update.
            final RowData<CalendarContract.Calendars> rowData = new Composite<>(new Joined<>(
                    new Seq<>(
                            requiredProperties,
                            new PresentValues<>(coloredOptional)
                    ))
            );

            // Wraps the pending operation, or a fresh empty Put on this row, so repeated calls
            // stack up, e.g. a calendar then an owner entity yields Populated(owner,
            // Populated(calendar data, Put(snapshot, empty))).
            final Operation<CalendarContract.Calendars> operation = new Populated<>(rowData, calendarOperation.isPresent() ? calendarOperation.value() : new Put<>(snapshot, EmptyRowData.INSTANCE));

            calendarOperation = new Present<>(operation);
        }
        else if (CalendarOwnerEntity.ID.equals(entity.id()))
        {
            CalendarOwnerEntity calendarOwnerEntity = (CalendarOwnerEntity) entity;
            // Same layering as above, adding only the owner columns from Owned.
            Owned ownedColumn = new Owned(calendarOwnerEntity);
            final Operation<CalendarContract.Calendars> operation = new Populated<>(ownedColumn, calendarOperation.isPresent() ? calendarOperation.value() : new Put<>(snapshot, EmptyRowData.INSTANCE));
            calendarOperation = new Present<>(operation);
        }
        else
        {
            // Any other entity id is rejected, leaving calendarOperation unchanged.
            throw new UnsupportedOperationException(String.format("Can't put entity with ID %s into Calendar", entity.id()));
        }

    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Compares the type by reference, so only the Event.TYPE instance itself opens the event
        // directory.
        if (Event.TYPE == id.type())
        {
            // Finds the first event of this sync account whose SYNC_DATA2 equals the id's string
            // form, skipping rows with LAST_SYNCED set to 1; Frozen keeps the query result so
            // checking and reading the optional below does not run the query again.
            Optional<RowSnapshot<CalendarContract.Events>> existingEvent = new First<>(
                    new Frozen<>(
                            new QueryRowSet<>(
                                    new Synced<>(syncDecorator.account, new Events(syncDecorator.providerClient)),
                                    EVENT_PROJECTION,
                                    new AllOf<>(
                                            new EqArg<>(CalendarContract.Events.SYNC_DATA2, id.toString()),
                                            new Not<>(new EqArg<>(CalendarContract.Events.LAST_SYNCED, 1))))));

            if (existingEvent.isPresent())
            {
                // The predicate answers whether a sync id belongs to this calendar.
                return (TreeEditor<V>) new AndroidExistingEventEditor(syncDecorator, existingEvent.value(), snapshot, queue, syncId -> {
                    // CAL_SYNC2 is split on commas without trimming, so "a,b" matches "b" but "a,
                    // b" yields " b"; an unset CAL_SYNC2 matches nothing.
                    Optional<Iterable<String>> mashedSyncIds = snapshot.values().data(CalendarContract.Calendars.CAL_SYNC2, value -> new Seq<>(value.split(",")));
                    final Iterable<String> atom = mashedSyncIds.isPresent() ? mashedSyncIds.value() : new EmptyIterable<>();

                    // true if the sync id is one of the calendar's mashed sync ids
                    for (String mashedSyncId : atom)
                    {
                        if (syncId.equals(mashedSyncId))
                        {
                            return true;
                        }
                    }
                    return false;
                });
            }

            // Used when no matching event row exists; the new event editor gets the id itself and
            // the same sync id check as above.
            return (TreeEditor<V>) new AndroidNewEventEditor(syncDecorator, snapshot, queue, (Id<Event>) id, syncId -> {
                Optional<Iterable<String>> mashedSyncIds = snapshot.values().data(CalendarContract.Calendars.CAL_SYNC2, value -> new Seq<>(value.split(",")));
                final Iterable<String> atom = mashedSyncIds.isPresent() ? mashedSyncIds.value() : new EmptyIterable<>();

                // true if the sync id is one of the calendar's mashed sync ids
                for (String mashedSyncId : atom)
                {
                    if (syncId.equals(mashedSyncId))
                    {
                        return true;
                    }
                }
                return false;
            });
        }
        // Calendars expose no other subtree type.
        throw new UnsupportedOperationException("Calendars only support Event directories");
    }

    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        // Single entities cannot be removed from a calendar; only putEntity or delete change it.
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public void deleteEntity(final HashId id)
    {
        // The hash-id variant is rejected the same way.
        throw new UnsupportedOperationException("Not supported yet");
    }
}
