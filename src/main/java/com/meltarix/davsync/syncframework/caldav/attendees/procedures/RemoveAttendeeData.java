/*
 * Removes from a VEvent every attendee whose email, wrapped as a StringId of AttendeeData.TYPE,
 * equals the id given to the constructor. process first collects all matches from a filtered
 * iterator over the attendee list. Only then does it remove them one by one, so no removal runs
 * while that list is being iterated.
 */
package com.meltarix.davsync.syncframework.caldav.attendees.procedures;

import biweekly.component.VEvent;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.procedure.Procedure;

public final class RemoveAttendeeData implements Procedure<VEvent> {

    public final Id<AttendeeData> attendeeDataId;

    public RemoveAttendeeData(Id<AttendeeData> attendeeDataId) {
        this.attendeeDataId = attendeeDataId;
    }

    @Override
    public void process(VEvent target) {
        // The iterator is lazy: the predicate runs against each attendee only as the loop below
        // advances it.
        Iterator<Attendee> allByPredicate = new Sieved<>(getAttendeeMatchingPredicate(target), target.getAttendees().iterator());
        // Collect the matches first, so the attendee list isn't modified while it is iterated
        List<Attendee> matchingTimezones = new ArrayList<>();
        while (allByPredicate.hasNext()) {
            matchingTimezones.add(allByPredicate.next());
        }

        for (Attendee vTimezone : matchingTimezones) {
            removeVAttendee(target, vTimezone);
        }

    }

    private Predicate<Attendee> getAttendeeMatchingPredicate(VEvent target) {
        return new Predicate<Attendee>() {
            @Override
            public boolean satisfiedBy(Attendee argument) {
                String email = argument.getEmail();
                // A missing email is compared as an empty string, so the StringId is never built
                // from null.
                return attendeeDataId.equals(new StringId<>(AttendeeData.TYPE, email != null ? email : ""));
            }
        };
    }

    private void removeVAttendee(VEvent target, Attendee v) {
        target.removeProperty(v);
    }
}
