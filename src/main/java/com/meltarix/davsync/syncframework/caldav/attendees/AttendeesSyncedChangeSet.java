package com.meltarix.davsync.syncframework.caldav.attendees;

import java.util.List;
import biweekly.component.ICalComponent;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.caldav.attendees.entities.AttendeeAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.Iterator;
import java.util.TreeSet;

import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterator.composite.Diff;
import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * Brings the opposite directory's attendees in line with the attendees in the given list, matching
 * them by email address.
 */
public final class AttendeesSyncedChangeSet implements ChangeSet<Attendees> {

    public final List<Attendee> attendees;
    public final Directory<Attendees> opposite;


    public AttendeesSyncedChangeSet(List<Attendee> attendees, Directory opposite) {
        this.opposite = opposite;
        this.attendees = attendees;
    }


    @Override
    public Id<Attendees> id() {
        return Attendees.ID;
    }


    @Override
    public TreeTransformation<Attendees> treeTransformation() {
        // operations for attendees present on both sides, only on the opposite side and only on this side
        BiFunction<AttendeeData, AttendeeData, TreeOperation<Attendees>> updateOperation =
                (oppositeAttendee, attendee) -> editor -> editor.putEntity(attendee);
        Function<AttendeeData, TreeOperation<Attendees>> deleteOperation =
                oppositeAttendee -> editor -> editor.deleteEntity(oppositeAttendee.id());
        Function<AttendeeData, TreeOperation<Attendees>> insertOperation =
                attendee -> editor -> editor.putEntity(attendee);
        // Must order emails the same way as the TreeSet comparators below (natural String order),
        // or Diff pairs the wrong attendees.
        BiFunction<AttendeeData, AttendeeData, Integer> byEmail =
                (oppositeAttendee, attendee) -> oppositeAttendee.email().compareTo(attendee.email());

        // both sides are sorted by email, so they can be diffed
        TreeSet<AttendeeData> oppositeAttendees = new TreeSet<>(new By<>((AttendeeData attendee) -> attendee.email()));
        // A TreeSet keeps the first element added for a given email, so duplicate emails collapse
        // to one attendee. Attendees without an email all read as "" and collapse as well.
        Iterator<AttendeeData> oppositeIterator = opposite.entities(AttendeeData.TYPE);
        while (oppositeIterator.hasNext()) {
            oppositeAttendees.add(oppositeIterator.next());
        }
        TreeSet<AttendeeData> ownAttendees = new TreeSet<>(new By<>((AttendeeData attendee) -> attendee.email()));
        for (Object attendee : attendees) {
            ownAttendees.add(new AttendeeAttendeeData((Attendee) attendee));
        }

        // Opposite is the left side of the diff. An email on both sides puts the local attendee,
        // one only on the opposite side is deleted by its id, and one only here is inserted.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(new DiffMap<>(updateOperation, deleteOperation, insertOperation),
                        new Diff<>(oppositeAttendees.iterator(), ownAttendees.iterator(), byEmail))
        );
    }
}
