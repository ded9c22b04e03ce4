/*
 * Defines an event attendee with email, name, type, participation, role and status, together with
 * the TYPE whose valuesEqual decides whether two attendees differ. The comparison covers all six
 * fields, so a change to any one of them counts as a changed attendee.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An attendee of an event, identified by its email address.
 */
public interface AttendeeData extends Entity<AttendeeData>
{
    Type<AttendeeData> TYPE = new Type<AttendeeData>()
    {
        @Override
        public String toString()
        {
            return "AttendeeData:";
        }


        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final AttendeeData attendee = (AttendeeData) left;
            final AttendeeData other = (AttendeeData) right;
            // TextUtils.equals treats two nulls as equal, so two attendees that both lack a name
            // match on that field. The enum fields are compared by identity.
            return TextUtils.equals(attendee.email(), other.email())
                    && TextUtils.equals(attendee.name(), other.name())
                    && attendee.attendeeType() == other.attendeeType()
                    && attendee.participation() == other.participation()
                    && attendee.role() == other.role()
                    && attendee.status() == other.status();
        }
    };

    String email();

    String name();

    AttendeeType attendeeType();

    Participation participation();

    Role role();

    Status status();

    enum AttendeeType
    {
        INDIVIDUAL,
        RESOURCE
    }

    enum Participation
    {
        NONE,
        OPTIONAL,
        REQUIRED
    }

    enum Role
    {
        ATTENDEE,
        ORGANIZER,
        PERFORMER
    }

    enum Status
    {
        NEEDS_ACTION,
        ACCEPTED,
        DECLINED,
        TENTATIVE
    }
}
