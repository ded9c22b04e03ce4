/*
 * Presents one row of the Android calendar attendees table as an AttendeeData by reading its
 * columns and translating provider integer codes into the model's enums. Each accessor reads its
 * column from the snapshot when called. It builds a Switch from provider constants to enum values
 * and falls back to a fixed value when the column is absent or holds an unlisted code. Together
 * with AttendeeRowData, which writes the reverse mapping, it forms the read side of the attendee
 * round trip.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

/**
 * An {@link AttendeeData} backed by a {@link RowSnapshot} on {@link CalendarContract.Attendees}
 */

public final class AndroidRowAttendeeData implements AttendeeData
{
    /**
     * Every accessor reads from this snapshot on each call; nothing is cached, so the results are
     * only as current as the snapshot.
     */
    public final RowSnapshot<CalendarContract.Attendees> attendeesRowSnapshot;


    public AndroidRowAttendeeData(RowSnapshot<CalendarContract.Attendees> attendeesRowSnapshot)
    {
        this.attendeesRowSnapshot = attendeesRowSnapshot;
    }


    @Override
    public AttendeeType attendeeType()
    {
        // Only TYPE_RESOURCE becomes RESOURCE. Any other stored type, for example TYPE_OPTIONAL,
        // falls to the INDIVIDUAL default, and an absent column also yields INDIVIDUAL through the
        // ternary below.
        Switch<Integer, AttendeeType> attendeeTypeSwitch = new Switch<>(
                new Case<>(CalendarContract.Attendees.TYPE_RESOURCE, AttendeeType.RESOURCE),
                new Default<>(AttendeeType.INDIVIDUAL));
        Optional<Integer> attendeeType = attendeesRowSnapshot.values()
                .data(CalendarContract.Attendees.ATTENDEE_TYPE, Integer::valueOf);
        return attendeeType.isPresent() ? attendeeTypeSwitch.value(attendeeType.value()) : AttendeeType.INDIVIDUAL;
    }


    @Override
    public String email()
    {
        // An absent email column yields an empty string instead of an absent value, and id() is
        // built from this result.
        Optional<String> email = attendeesRowSnapshot.values()
                .data(CalendarContract.Attendees.ATTENDEE_EMAIL, value -> value);
        return email.isPresent() ? email.value() : "";
    }


    @Override
    public Id<AttendeeData> id()
    {
        // The id is built from EmailAttendeeData.TYPE and the email alone, exactly as
        // EmailAttendeeData.id() builds it. A row-backed attendee and an email-only attendee with
        // the same address therefore get ids made from the same inputs, and so do two rows sharing
        // an email.
        return new StringId<>(EmailAttendeeData.TYPE, email());
    }


    @Override
    public String name()
    {
        // An absent name column yields an empty string.
        Optional<String> name = attendeesRowSnapshot.values()
                .data(CalendarContract.Attendees.ATTENDEE_NAME, value -> value);
        return name.isPresent() ? name.value() : "";
    }


    @Override
    public Participation participation()
    {
        // This reads the same ATTENDEE_TYPE column as attendeeType(). TYPE_RESOURCE has no case
        // here, so a resource row reports REQUIRED through the default.
        Switch<Integer, Participation> attendeeParticipationSwitch = new Switch<>(
                new Case<>(CalendarContract.Attendees.TYPE_NONE, Participation.NONE),
                new Case<>(CalendarContract.Attendees.TYPE_REQUIRED, Participation.REQUIRED),
                new Case<>(CalendarContract.Attendees.TYPE_OPTIONAL, Participation.OPTIONAL),
                // default to required
                new Default<>(Participation.REQUIRED));
        Optional<Integer> attendeeType = attendeesRowSnapshot.values()
                .data(CalendarContract.Attendees.ATTENDEE_TYPE, Integer::valueOf);
        return attendeeType.isPresent() ? attendeeParticipationSwitch.value(attendeeType.value()) : Participation.REQUIRED;
    }


    @Override
    public Role role()
    {
        // Only RELATIONSHIP_ORGANIZER maps to ORGANIZER. NONE, PERFORMER, SPEAKER, any other code
        // and an absent column all give ATTENDEE.
        Switch<Integer, Role> attendeeRoleSwitch = new Switch<>(
                new Case<>(CalendarContract.Attendees.RELATIONSHIP_NONE, Role.ATTENDEE),
                new Case<>(CalendarContract.Attendees.RELATIONSHIP_ATTENDEE, Role.ATTENDEE),
                new Case<>(CalendarContract.Attendees.RELATIONSHIP_ORGANIZER, Role.ORGANIZER),
                new Case<>(CalendarContract.Attendees.RELATIONSHIP_PERFORMER, Role.ATTENDEE),
                new Case<>(CalendarContract.Attendees.RELATIONSHIP_SPEAKER, Role.ATTENDEE),
                // default to attendee
                new Default<>(Role.ATTENDEE)
        );
        Optional<Integer> relationship = attendeesRowSnapshot.values()
                .data(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, Integer::valueOf);
        return relationship.isPresent() ? attendeeRoleSwitch.value(relationship.value()) : Role.ATTENDEE;
    }


    @Override
    public Status status()
    {
        // Both NONE and INVITED collapse to NEEDS_ACTION. AttendeeRowData writes NEEDS_ACTION as
        // INVITED, so that status reads back unchanged.
        Switch<Integer, Status> attendeeStatusSwitch = new Switch<>(
                new Case<>(CalendarContract.Attendees.ATTENDEE_STATUS_NONE, Status.NEEDS_ACTION),
                new Case<>(CalendarContract.Attendees.ATTENDEE_STATUS_INVITED, Status.NEEDS_ACTION),
                new Case<>(CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED, Status.ACCEPTED),
                new Case<>(CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED, Status.DECLINED),
                new Case<>(CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE, Status.TENTATIVE),
                new Default<>(Status.NEEDS_ACTION)
        );
        Optional<Integer> attendeeStatus = attendeesRowSnapshot.values()
                .data(CalendarContract.Attendees.ATTENDEE_STATUS, Integer::valueOf);
        return attendeeStatus.isPresent() ? attendeeStatusSwitch.value(attendeeStatus.value()) : Status.NEEDS_ACTION;
    }
}
