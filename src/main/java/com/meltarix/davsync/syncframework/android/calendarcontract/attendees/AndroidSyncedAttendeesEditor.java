/*
 * Records attendee deletions and additions for one event and turns them into content operations
 * only when commit is called. Commit first deletes rows whose attendee id was removed. It then
 * matches the existing rows against the added attendees by email, updating matched rows and
 * inserting new ones, and finally rewrites the event's attendee state if anything was recorded.
 * The operations go to the supplied consumer in that order, and the pending collections are
 * cleared afterwards so the editor can take another batch.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.tables.BaseTable;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.iterator.composite.Diff;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.procedure.Procedure;

/**
 * A TreeEditor to edit the {@link Attendees} of an Event.
 *
 * Note that this TreeEditor collects added and removed Attendees and writes them on commit, together with the attendee state of the event.
 * If there is no change it will not write the attendee state.
 */
public final class AndroidSyncedAttendeesEditor implements TreeEditor<Attendees>
{

    /**
     * Ids passed to deleteEntity since the last commit; the HashSet ignores duplicate ids.
     */
    public final HashSet<Id<?>> removedAttendeeIds = new HashSet<>();

    /**
     * Attendees passed to putEntity since the last commit, kept in call order, duplicates
     * included.
     */
    public final ArrayList<AttendeeData> addedAttendees = new ArrayList<>();

    /**
     * Event row that new attendee rows refer to and whose attendee state is rewritten on commit.
     */
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    /**
     * Receives every delete, put and insert built by commit; this editor writes nothing itself.
     */
    public final Procedure<Operation<?>> operationConsumer;

    /**
     * Attendee rows of the event as captured at construction; commit reads them three times: for
     * deletions, for email matching and for the new attendee state.
     */
    public final Frozen attendeesSnapshots;

    /**
     * Wraps the attendees table used for inserts.
     */
    public final AndroidSyncDecorator syncDecorator;

    public AndroidSyncedAttendeesEditor(final Procedure<Operation<?>> operationConsumer, final AndroidSyncDecorator syncDecorator,
        final RowSnapshot<CalendarContract.Events> eventRowSnapshot, final Frozen attendeesSnapshots)
    {
        this.syncDecorator = syncDecorator;
        this.eventRowSnapshot = eventRowSnapshot;
        this.operationConsumer = operationConsumer;
        this.attendeesSnapshots = attendeesSnapshots;
    }

    @Override
    public void deleteEntity(final HashId hashId)
    {
        throw new UnsupportedOperationException("Deleting by HashId is not supported");
    }

    /**
     * Only ids whose type is the very AttendeeData type instance are accepted; the check compares
     * references, so any other Type object is rejected with IllegalArgumentException.
     */
    @Override
    public <T> void deleteEntity(final Id<T> id)
    {
        if (AttendeeData.TYPE == id.type())
        {
            removedAttendeeIds.add(id);
        }
        else
        {
            throw new IllegalArgumentException("Can't remove anything but AttendeeData from an Attendees directory");
        }
    }

    /**
     * Accepted entities are cast to AttendeeData, relying on the type check below.
     */
    @Override
    public <T> void putEntity(final Entity<T> entity)
    {
        final Type<T> type = entity.id().type();

        if (AttendeeData.TYPE == type)
        {
            addedAttendees.add((AttendeeData) entity);
        }
        else
        {
            throw new IllegalArgumentException(String.format("can't insert entity of type %s into attendees", entity.id().type()));
        }
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete the entire Attendees directory.");
    }

    @Override
    public <T> TreeEditor<T> subtreeEditor(final Id<T> id)
    {
        throw new UnsupportedOperationException("Attendees has no sub-directories");
    }

    /**
     * The eTag argument is not read, and nothing is written unless the consumer applies the
     * operations produced here.
     */
    @Override
    public void commit(final String eTag, final OnCommitCallback<Attendees> callback)
        throws RemoteException, OperationApplicationException
    {
        // remove all removed attendees
        final Predicate<Id<?>> matching = removedAttendeeIds::contains;

        // A row is deleted when the id of the AndroidRowAttendeeData built from it is among the
        // removed ids.
        final Iterator<RowSnapshot> removedRows = new Sieved<RowSnapshot>(
            new Having<>((RowSnapshot rowSnapshot) -> new AndroidRowAttendeeData(rowSnapshot),
                new Having<>((AndroidRowAttendeeData attendee) -> attendee.id(), matching)),
            attendeesSnapshots.iterator());
        while (removedRows.hasNext())
        {
            operationConsumer.process(new Delete<>(removedRows.next()));
        }

        // add and update all new and existing attendees
        final Function<RowSnapshot, String> rowEmail = rowSnapshot ->
        {
            // Rows without an email value sort under the empty string, so several such rows
            // collapse into one entry of existingRows.
            final Optional<String> email = rowSnapshot.values().data(CalendarContract.Attendees.ATTENDEE_EMAIL, value -> value);
            return email.isPresent() ? email.value() : "";
        };

        final TreeSet<RowSnapshot> existingRows = new TreeSet<>(new By<>(rowEmail));
        final Iterator<RowSnapshot> rows = attendeesSnapshots.iterator();
        while (rows.hasNext())
        {
            existingRows.add(rows.next());
        }

        // If two added attendees share an email, only the first one put is kept for the row diff.
        final TreeSet<AttendeeData> newAttendees = new TreeSet<>(new By<>((AttendeeData attendee) -> attendee.email()));
        for (final AttendeeData attendee : addedAttendees)
        {
            newAttendees.add(attendee);
        }

        // Matched pairs become a Put that overwrites the row with the attendee data. Rows with no
        // matching added attendee yield Absent and are left untouched, and unmatched attendees get
        // an Insert. Example: rows a, b and added b, c give a put on b and an insert of c, while a
        // stays as it is.
        final DiffMap<RowSnapshot, AttendeeData, Optional<Operation<?>>> operationMap = new DiffMap<>(
            (RowSnapshot snapShot, AttendeeData attendee) -> new Present<Operation<?>>(new Put<>(snapShot, new AttendeeRowData(attendee))),
            (RowSnapshot snapShot) -> Absent.absent(),
            this::insertOperation);

        // Absent results are sieved out before unwrapping, so Optional.value is only called on
        // present values.
        final Iterator<Operation<?>> operations = new Mapped<Optional<Operation<?>>, Operation<?>>(
            Optional::value,
            new Sieved<Optional<Operation<?>>>(
                Optional::isPresent,
                new Mapped<>(operationMap,
                    new Diff<>(
                        existingRows.iterator(),
                        newAttendees.iterator(),
                        (RowSnapshot rowSnapshot, AttendeeData attendee) -> rowEmail.value(rowSnapshot).compareTo(attendee.email())))));
        while (operations.hasNext())
        {
            operationConsumer.process(operations.next());
        }

        // update the attendees state of the event if necessary
        if (!removedAttendeeIds.isEmpty() || !addedAttendees.isEmpty())
        {
            // The new attendee state lists every snapshot attendee followed by every added
            // attendee, leaving out those whose id was removed.
            operationConsumer.process(new Put<>(eventRowSnapshot,
                new AttendeeStateRowData(new org.dmfs.iterables.decorators.Sieved<>(
                    (AttendeeData attendee) -> !removedAttendeeIds.contains(attendee.id()),
                    new Joined<>(
                        new Seq<Iterable<AttendeeData>>(
                            new org.dmfs.jems.iterable.decorators.Mapped<RowSnapshot, AttendeeData>(AndroidRowAttendeeData::new, attendeesSnapshots),
                            addedAttendees))))));
        }

        // Clearing prevents a later commit from replaying this batch.
        removedAttendeeIds.clear();
        addedAttendees.clear();

        // The callback is optional; when given, it receives the Attendees id with the fixed string
        // "n/a".
        if (callback != null)
        {
            callback.onCommit(Attendees.ID, "n/a");
        }
    }

    /**
     * Creates the operation to insert an attendee that doesn't have a row yet.
     */
    private Optional<Operation<?>> insertOperation(final AttendeeData attendee)
    {
        // The insert goes through the sync-decorated attendees table and sets the event id column
        // from the event row, so the new row belongs to this event.
        return new Present<Operation<?>>(
            new Insert<>(
                syncDecorator.synced(new BaseTable<CalendarContract.Attendees>(CalendarContract.Attendees.CONTENT_URI)),
                new Composite<CalendarContract.Attendees>(
                    new AttendeeRowData(attendee),
                    new Referring<>(CalendarContract.Attendees.EVENT_ID, eventRowSnapshot))));
    }
}
