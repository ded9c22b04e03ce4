/*
 * Sets or removes the ORGANIZER property of a VEVENT from the organizer e-mail in SchedulingData.
 * Attendees are left untouched, and the calendar argument is unused.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Organizer;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.Procedure;

/**
 * Puts scheduling data into a {@link VEvent}
 */
public final class PutSchedulingData implements BiProcedure<ICalendar, VEvent>
{
    public final SchedulingData schedulingData;


    /**
     * Create a new {@link PutSchedulingData} instruction.
     *
     * @param schedulingData the {@link SchedulingData}
     */
    public PutSchedulingData(SchedulingData schedulingData)
    {
        this.schedulingData = schedulingData;
    }


    @Override
    public void process(ICalendar calendar, VEvent vEvent)
    {
        Optional<String> organizer = schedulingData.organizer();

        // The default action clears ORGANIZER; it is used when the optional organizer is absent.
        Procedure<VEvent> procedure = t -> t.setProperty(Organizer.class, null);
        if (organizer.isPresent())
        {
            String email = organizer.value();
            // A present organizer yields an Organizer with no name and only the e-mail; a present
            // but null e-mail still clears ORGANIZER.
            procedure = t -> t.setProperty(Organizer.class, email == null ? null : new Organizer(null, email));
        }
        procedure.process(vEvent);
    }
}
