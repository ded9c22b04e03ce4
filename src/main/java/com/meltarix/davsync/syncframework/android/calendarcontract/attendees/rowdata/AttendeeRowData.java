/*
 * Turns an AttendeeData into the column values of a calendar attendees row, the write-side
 * counterpart of AndroidRowAttendeeData. A static helper maps each model property to its provider
 * column, translating enums to provider integer codes through Switch tables. The results are
 * handed to the superclass as a single Composite. Participation and attendee type share the one
 * ATTENDEE_TYPE column, so they are combined into a pair before mapping.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.pair.Pair;
import org.dmfs.jems.pair.elementary.ValuePair;
import org.dmfs.jems.predicate.composite.LeftWith;
import org.dmfs.jems.predicate.composite.RightWith;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * {@link RowData} with all values of a {@link CalendarContract.Attendees} row given an {@link AttendeeData} input.
 */

public final class AttendeeRowData extends DelegatingRowData<CalendarContract.Attendees>
{

    public AttendeeRowData(AttendeeData attendee)
    {
        // rowDatas must be static because it runs inside the super() argument, before this
        // instance exists. Composite merges the five column values into one RowData.
        super(new Composite<>(rowDatas(attendee)));
    }


    /**
     * The attendee-type table matches on a (participation, type) pair. The resource test comes
     * first and ignores participation, so for example (OPTIONAL, RESOURCE) is stored as
     * TYPE_RESOURCE. On read-back that resource row reports REQUIRED participation.
     */
    private static Seq<RowData<CalendarContract.Attendees>> rowDatas(AttendeeData attendee)
    {
        // resources are stored as TYPE_RESOURCE, everybody else by participation
        Switch<Pair<AttendeeData.Participation, AttendeeData.AttendeeType>, Integer> attendeeTypeSwitch = new Switch<>(
                new Case<Pair<AttendeeData.Participation, AttendeeData.AttendeeType>, Integer>(new RightWith<>(new Equals<>(AttendeeData.AttendeeType.RESOURCE)), CalendarContract.Attendees.TYPE_RESOURCE),
                new Case<Pair<AttendeeData.Participation, AttendeeData.AttendeeType>, Integer>(new LeftWith<>(new Equals<>(AttendeeData.Participation.REQUIRED)), CalendarContract.Attendees.TYPE_REQUIRED),
                new Case<Pair<AttendeeData.Participation, AttendeeData.AttendeeType>, Integer>(new LeftWith<>(new Equals<>(AttendeeData.Participation.OPTIONAL)), CalendarContract.Attendees.TYPE_OPTIONAL),
                new Case<Pair<AttendeeData.Participation, AttendeeData.AttendeeType>, Integer>(new LeftWith<>(new Equals<>(AttendeeData.Participation.NONE)), CalendarContract.Attendees.TYPE_NONE));

        // Only these three roles are listed, each mapped to the relationship code of the same
        // meaning. AndroidRowAttendeeData.role() reads RELATIONSHIP_PERFORMER back as ATTENDEE.
        Switch<AttendeeData.Role, Integer> roleSwitch = new Switch<>(
                new Case<>(AttendeeData.Role.ATTENDEE, CalendarContract.Attendees.RELATIONSHIP_ATTENDEE),
                new Case<>(AttendeeData.Role.ORGANIZER, CalendarContract.Attendees.RELATIONSHIP_ORGANIZER),
                new Case<>(AttendeeData.Role.PERFORMER, CalendarContract.Attendees.RELATIONSHIP_PERFORMER));

        // NEEDS_ACTION is stored as ATTENDEE_STATUS_INVITED. AndroidRowAttendeeData maps INVITED
        // back to NEEDS_ACTION.
        Switch<AttendeeData.Status, Integer> statusSwitch = new Switch<>(
                new Case<>(AttendeeData.Status.NEEDS_ACTION, CalendarContract.Attendees.ATTENDEE_STATUS_INVITED),
                new Case<>(AttendeeData.Status.TENTATIVE, CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE),
                new Case<>(AttendeeData.Status.ACCEPTED, CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED),
                new Case<>(AttendeeData.Status.DECLINED, CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED));

        // Each property is read once here. The type column then gets its value from the pair of
        // participation and type rather than from either property alone.
        String email = attendee.email();
        String name = attendee.name();
        AttendeeData.Participation participation = attendee.participation();
        AttendeeData.AttendeeType attendeeType = attendee.attendeeType();

        // Five columns are produced: email and name as text, and type, relationship and status as
        // integers. An email-only attendee, for example, yields TYPE_REQUIRED,
        // RELATIONSHIP_ATTENDEE and ATTENDEE_STATUS_INVITED.
        return new Seq<>(
                new CharSequenceRowData<>(email, CalendarContract.Attendees.ATTENDEE_EMAIL),
                new CharSequenceRowData<>(name, CalendarContract.Attendees.ATTENDEE_NAME),
                new IntegerRowData<>(CalendarContract.Attendees.ATTENDEE_TYPE,
                        attendeeTypeSwitch.value(new ValuePair<>(participation, attendeeType))),
                new IntegerRowData<>(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, roleSwitch.value(attendee.role())),
                new IntegerRowData<>(CalendarContract.Attendees.ATTENDEE_STATUS, statusSwitch.value(attendee.status()))
        );
    }
}
