/*
 * Exposes the event row's ORGANIZER column as SchedulingData under the fixed SchedulingData id.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

/**
 * SchedulingData adapter for Android CalendarContract
 */
public final class SchedulingEntity implements SchedulingData
{

    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    public SchedulingEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }

    @Override
    public Id<SchedulingData> id()
    {
        return SchedulingData.ID;
    }

    @Override
    public Optional<String> organizer()
    {
        // The row's Optional is returned directly, so an absent organizer stays absent instead of
        // becoming an empty string.
        return eventRowSnapshot.values().data(CalendarContract.Events.ORGANIZER, s -> s);
    }
}
