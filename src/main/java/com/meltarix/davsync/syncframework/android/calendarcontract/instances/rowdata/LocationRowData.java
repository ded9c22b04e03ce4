/*
 * Writes the location text into the event's EVENT_LOCATION column, reading it from locationData
 * once, when this object is constructed.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class LocationRowData extends DelegatingRowData<CalendarContract.Events>
{
    public LocationRowData(LocationData locationData)
    {
        super(new CharSequenceRowData<>(locationData.location(), CalendarContract.Events.EVENT_LOCATION));
    }
}
