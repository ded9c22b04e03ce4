/*
 * An attendee known only by an email address, with every other property fixed. Its id is built
 * like the row-backed attendee's, so it can be matched against attendee rows by email.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * An email only attendee with Role=normal attendee, Status=NeedsAction, Name="", Participiation=Required.
 */

public final class EmailAttendeeData implements AttendeeData
{
    public final String email;


    public EmailAttendeeData(String email)
    {
        this.email = email;
    }


    @Override
    public AttendeeType attendeeType()
    {
        return AttendeeType.INDIVIDUAL;
    }


    @Override
    public String email()
    {
        return email;
    }


    @Override
    public Id<AttendeeData> id()
    {
        // The id is built from the type constant and the email, the same construction
        // AndroidRowAttendeeData.id() uses, so id comparison between the two amounts to comparing
        // email strings.
        return new StringId<>(TYPE, email());
    }


    @Override
    public String name()
    {
        return "";
    }


    @Override
    public Participation participation()
    {
        return Participation.REQUIRED;
    }


    @Override
    public Role role()
    {
        return Role.ATTENDEE;
    }


    @Override
    public Status status()
    {
        return Status.NEEDS_ACTION;
    }
}
