/*
 * Chooses how an event's timing is written: either as a single event with a fixed start and end,
 * or as a recurring event that carries its rule, duration and date lists.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.adapters.PresentValues;

public final class InstantRowData extends DelegatingRowData<CalendarContract.Events>
{
    /**
     * Exception dates alone do not make an event recurring, so an event with only EXDATEs takes
     * the single-event branch. There the end is start plus duration, so a 10:00 start with a
     * one-hour duration ends at 11:00. PresentValues turns the optional rule into an iterable of
     * zero or one element.
     */
    public InstantRowData(InstantData instantData)
    {
        // a single event has neither an RRULE nor any RDATEs
        super(!instantData.rRule().isPresent() && !instantData.rDates().iterator().hasNext()
                ? new SingleEventData(instantData.dtStart(), instantData.dtStart().addDuration(instantData.duration()))
                : new RecurringEventData(
                instantData.dtStart(),
                instantData.duration(),
                new PresentValues<>(instantData.rRule()),
                instantData.exDates(),
                instantData.rDates()
        )
        );
    }
}
