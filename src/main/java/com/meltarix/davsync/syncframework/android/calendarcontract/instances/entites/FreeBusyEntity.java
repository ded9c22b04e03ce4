/*
 * Exposes the event row's AVAILABILITY column as a FreeBusyData value under the fixed FreeBusyData
 * id.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

public final class FreeBusyEntity implements FreeBusyData
{
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    public FreeBusyEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }

    @Override
    public Id<FreeBusyData> id()
    {
        return FreeBusyData.ID;
    }

    @Override
    public Value value()
    {
        // Converted with Integer.valueOf, so a non-numeric stored value makes the conversion
        // throw.
        Optional<Integer> availability = eventRowSnapshot
            .values()
            .data(CalendarContract.Events.AVAILABILITY, Integer::valueOf);
        // A missing column counts as busy, and so does any code other than tentative or free.
        switch (availability.isPresent() ? availability.value() : CalendarContract.Events.AVAILABILITY_BUSY)
        {
            case CalendarContract.Events.AVAILABILITY_TENTATIVE:
                return Value.TENTATIVE;

            case CalendarContract.Events.AVAILABILITY_FREE:
                return Value.FREE;

            case CalendarContract.Events.AVAILABILITY_BUSY:
            default:
                return Value.BUSY;
        }
    }
}
