/*
 * Turns the attendee rows stored for an event into a tree transformation by comparing them with
 * the attendee state, a list of addresses separated by spaces. Both sides are reduced to sets that
 * are ordered and deduplicated by email, then walked together by a merged diff. Addresses found on
 * both sides become an update from the state entry to the row entry. Addresses found only in the
 * state become deletions, and rows whose address is missing from the state become puts.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.EmailAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.Iterator;
import java.util.TreeSet;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterators.Split;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterator.composite.Diff;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * A {@link ChangeSet} that represents the changes of a Android DB Attendees list inside an Event.
 */
public final class AndroidSyncedAttendeesChangeSet implements ChangeSet<Attendees>
{

    /**
     * Attendee rows, each read as an AndroidRowAttendeeData; they form the current side of the
     * diff.
     */
    public final Frozen attendeeRows;
    /**
     * Addresses separated by single spaces; consecutive spaces yield empty parts, which are
     * skipped.
     */
    public final String attendeeState;

    public AndroidSyncedAttendeesChangeSet(final Frozen attendeeRows, final String attendeeState)
    {
        this.attendeeRows = attendeeRows;
        this.attendeeState = attendeeState;
    }

    @Override
    public Id<Attendees> id()
    {
        return Attendees.ID;
    }

    @Override
    public TreeTransformation<Attendees> treeTransformation()
    {
        // no duplicates, no empty attendee addresses
        final TreeSet<AttendeeData> stateAttendees = new TreeSet<>(new By<>((AttendeeData attendeeData) -> attendeeData.email()));
        // Splitting "a  b" on ' ' gives "a", "", "b"; the empty part is sieved out, so only a and
        // b become EmailAttendeeData.
        final Iterator<AttendeeData> stateIterator = new Mapped<CharSequence, AttendeeData>(
            (CharSequence address) -> new EmailAttendeeData(address.toString()),
            new Sieved<CharSequence>(new Not<CharSequence>(new Having<>(CharSequence::length, new Equals<>(0))),
                new Split(attendeeState, ' ')));
        while (stateIterator.hasNext())
        {
            stateAttendees.add(stateIterator.next());
        }

        // Rows that share an email collapse into the first one added, because TreeSet.add keeps
        // the existing element when the comparator reports equality.
        final TreeSet<AttendeeData> rowAttendees = new TreeSet<>(new By<>((AttendeeData ad) -> ad.email()));
        final Iterator<AttendeeData> rowIterator = new Mapped<RowSnapshot, AttendeeData>(
            AndroidRowAttendeeData::new,
            attendeeRows.iterator());
        while (rowIterator.hasNext())
        {
            rowAttendees.add(rowIterator.next());
        }

        // Diff needs both iterators in ascending email order, which the TreeSets provide, and its
        // comparator must match that ordering. Example: state "a c" and rows b, c give a delete of
        // a, a put of b and an update of c.
        return new TreeTransformation.DelegatingTreeTransformation<>(
            new Mapped<>(
                new DiffMap<>(
                    (AttendeeData oldAttendee, AttendeeData newAttendee) -> new UpdateOperation<>(oldAttendee, newAttendee),
                    (AttendeeData removedAttendee) -> new DeleteEntityOperation<>(removedAttendee),
                    (AttendeeData addedAttendee) -> new PutEntityOperation<>(addedAttendee)),
                new Diff<>(
                    stateAttendees.iterator(),
                    rowAttendees.iterator(),
                    (AttendeeData ad1, AttendeeData ad2) -> ad1.email().compareTo(ad2.email()))
            ));
    }
}
