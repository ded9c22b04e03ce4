package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Organizer;

import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.decorators.Conditional;

/**
 * Some ICS files contain an ORGANIZER that points to itself. This causes problems with many servers.
 *
 * Many servers even break if there is any ORGANIZER at all while there is no ATTENDEE at all. However, the usage
 * of ORGANIZER without any ATTENDEEs is also discouraged.
 *
 * We therefore
 *      1) remove a single ATTENDEE that matches the ORGANIZER
 *      2) remove the ORGANIZER if there are no ATTENDEEs (left)
 */
public final class CleanupOrganizer implements BiProcedure<ICalendar, VEvent>
{
    /**
     * Order matters: the first step can leave the event without any ATTENDEE, and the second step
     * then removes the ORGANIZER as well. If the steps were swapped, a lone self-matching ATTENDEE
     * would be removed after the check, leaving an ORGANIZER with no ATTENDEE.
     */
    @Override
    public void process(ICalendar calendar, final VEvent comp)
    {
        // test if there is a 1:1 relation between an ORGANIZER and a single ATTENDEE
        new Conditional<VEvent>(
                t -> t.getProperty(Organizer.class) != null && t.getAttendees().size() == 1
                        && t.getAttendees().get(0).getEmail().equals(t.getProperty(Organizer.class).getEmail()),
                c -> c.getAttendees().remove(0)).process(comp);

        // test if there is an ORGANIZER but no ATTENDEE
        new Conditional<VEvent>(
                t -> t.getProperty(Organizer.class) != null && t.getAttendees().size() == 0,
                c -> c.setProperty(Organizer.class, null)).process(comp);
    }
}
