package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.HashSet;

import org.dmfs.jems.predicate.Predicate;

/**
 * {@link Predicate} which is satisfied by {@link AttendeeData} whose {@link Id} is not in the given set.
 */

public final class AttendeeIdNotInSetPredicate implements Predicate<AttendeeData>
{
    public final HashSet<Id<AttendeeData>> ids;


    /**
     * Create a predicate filter with the given set of ids.
     */
    public AttendeeIdNotInSetPredicate(HashSet<Id<AttendeeData>> ids)
    {
        // The set is kept by reference, so later changes to it change the result.
        this.ids = ids;
    }


    @Override
    public boolean satisfiedBy(AttendeeData attendee)
    {
        Id<AttendeeData> id = attendee.id();
        // Membership relies on the ids' equals and hashCode, so equal ids must compare by value.
        return !ids.contains(id);
    }
}
