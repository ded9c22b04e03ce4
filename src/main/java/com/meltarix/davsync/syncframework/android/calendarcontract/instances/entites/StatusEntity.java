/*
 * Reads an event's status column from a calendar row snapshot and turns the Android status
 * constants into the sync framework's status values, so a provider row can serve as status data.
 * The lookup and conversion run on every call to value, not once at construction.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

public final class StatusEntity implements StatusData
{
    /**
     * The row whose STATUS column value() parses; it is read lazily on each call.
     */
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;


    public StatusEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public Id<StatusData> id()
    {
        return ID;
    }


    @Override
    public Value value()
    {
        Optional<?> status = eventRowSnapshot.values().data(CalendarContract.Events.STATUS, Integer::valueOf);
        // An absent status is treated as 0, and both the matching case and the default return
        // TENTATIVE, so a row without a status still yields a value here.
        switch ((Integer) (status.isPresent() ? status.value() : 0))
        {
            case CalendarContract.Events.STATUS_CONFIRMED:
                return Value.CONFIRMED;
            case CalendarContract.Events.STATUS_TENTATIVE:
                return Value.TENTATIVE;
            case CalendarContract.Events.STATUS_CANCELED:
                return Value.CANCELED;
            default:
                // no status present is the default state
                return Value.TENTATIVE;
        }
    }
}
