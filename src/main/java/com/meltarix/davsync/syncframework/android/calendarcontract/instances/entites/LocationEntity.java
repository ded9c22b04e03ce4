/*
 * Exposes the event row's EVENT_LOCATION column as LocationData under the fixed LocationData id.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

/**
 * LocationData adapter for Android CalendarContract
 */
public final class LocationEntity implements LocationData
{
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    public LocationEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }

    @Override
    public Id<LocationData> id()
    {
        return LocationData.ID;
    }

    @Override
    public String location()
    {
        Optional<String> location = eventRowSnapshot.values().data(CalendarContract.Events.EVENT_LOCATION, s -> s);
        // An absent column yields an empty string rather than an absent value.
        return location.isPresent() ? location.value() : "";
    }
}
