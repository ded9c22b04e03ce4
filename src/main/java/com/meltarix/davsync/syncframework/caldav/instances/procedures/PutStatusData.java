/*
 * Maps a StatusData value to the STATUS property of a VEVENT and replaces any previous STATUS; the
 * calendar argument is unused.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Status;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Puts status information from {@link StatusData} into the {@link VEvent}
 */
public final class PutStatusData implements BiProcedure<ICalendar, VEvent>
{
    public final StatusData statusData;


    /**
     * Create a new {@link PutStatusData} instruction.
     *
     * @param statusData the {@link StatusData}
     */
    public PutStatusData(StatusData statusData)
    {
        this.statusData = statusData;
    }


    @Override
    public void process(ICalendar calendar, VEvent vEvent)
    {

        // There is no default branch, so a value outside these three cases leaves STATUS
        // unchanged.
        switch (statusData.value())
        {
            case CONFIRMED:
                vEvent.setProperty(Status.class, new Status("CONFIRMED"));
                break;

            case CANCELED:
                // The enum constant is spelled CANCELED, but the written STATUS value is
                // CANCELLED, the spelling iCalendar defines.
                vEvent.setProperty(Status.class, new Status("CANCELLED"));
                break;

            case TENTATIVE:
                vEvent.setProperty(Status.class, new Status("TENTATIVE"));
                break;

        }
    }
}
