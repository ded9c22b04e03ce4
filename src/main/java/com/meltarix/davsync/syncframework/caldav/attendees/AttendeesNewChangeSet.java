/*
 * Builds the change set for the attendees of a new event, with no opposite side to compare
 * against. Its transformation puts one AttendeeAttendeeData per Attendee into the editor, in list
 * order, and produces no deletes. The attendees field is read when the transformation runs, not
 * when it is created.
 */
package com.meltarix.davsync.syncframework.caldav.attendees;

import java.util.List;
import biweekly.component.ICalComponent;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.caldav.attendees.entities.AttendeeAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

public final class AttendeesNewChangeSet implements ChangeSet<Attendees> {

    public final List<Attendee> attendees;


    public AttendeesNewChangeSet(List<Attendee> attendees) {
        this.attendees = attendees;
    }


    @Override
    public Id<Attendees> id() {
        return Attendees.ID;
    }


    @Override
    public TreeTransformation<Attendees> treeTransformation() {
        return new TreeTransformation.DelegatingTreeTransformation<>(editor -> {
            // Each element is wrapped as it is visited, so a list of three attendees results in
            // three putEntity calls.
            for (Object attendee : attendees) {
                editor.putEntity(new AttendeeAttendeeData((Attendee) attendee));
            }
        });
    }
}
