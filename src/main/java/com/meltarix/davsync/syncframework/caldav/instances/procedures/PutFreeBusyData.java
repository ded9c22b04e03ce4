/*
 * Maps the busy/free value of the FreeBusyData given at construction to the TRANSP property of a
 * VEVENT, replacing any earlier TRANSP. BUSY becomes OPAQUE and FREE becomes TRANSPARENT; the
 * calendar argument is unused.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Transparency;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Puts free/busy information from {@link FreeBusyData} into the {@link VEvent}
 */
public final class PutFreeBusyData implements BiProcedure<ICalendar, VEvent>
{
    public final FreeBusyData freeBusyData;


    /**
     * Create a new {@link PutFreeBusyData} instruction.
     *
     * @param freeBusyData the {@link FreeBusyData}
     */
    public PutFreeBusyData(FreeBusyData freeBusyData)
    {
        this.freeBusyData = freeBusyData;
    }


    @Override
    public void process(ICalendar calendar, VEvent vEvent)
    {
        switch (freeBusyData.value())
        {
            // Default shares the BUSY branch, so any value without its own case marks the event
            // OPAQUE, which blocks its time.
            default:
            case BUSY:
                vEvent.setProperty(Transparency.class, new Transparency("OPAQUE"));
                break;

            case FREE:
                vEvent.setProperty(Transparency.class, new Transparency("TRANSPARENT"));
                break;
        }
    }
}
