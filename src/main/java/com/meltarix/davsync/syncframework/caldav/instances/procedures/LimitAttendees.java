/*
 * Keeps only the first 100 ATTENDEEs of a VEVENT and drops the rest; the calendar argument is
 * unused.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Attendee;

import java.util.List;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Limits the number of ATTENDEEs in a VEVENT to 100.
 */
public final class LimitAttendees implements BiProcedure<ICalendar, VEvent>
{
    @Override
    public void process(ICalendar calendar, VEvent comp)
    {
        List<Attendee> attendees = comp.getAttendees();
        if (attendees.size() > 100)
        {
            // Clearing this subList view removes index 100 onward from the list getAttendees
            // returned, so 130 attendees become 100.
            attendees.subList(100, attendees.size()).clear();
        }
    }
}
