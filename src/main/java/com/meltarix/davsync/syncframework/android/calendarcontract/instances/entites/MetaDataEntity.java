/*
 * Provides InstanceMetaData for an event row: its UID, and for rows that carry an original sync
 * id, the start time of the original instance.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.defaults.DateTimeRowValue;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.rfc5545.DateTime;

public final class MetaDataEntity implements InstanceMetaData
{
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    public MetaDataEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }

    @Override
    public Id<InstanceMetaData> id()
    {
        return InstanceMetaData.ID;
    }

    @Override
    public Mapped<String, DateTime> originalInstanceTime()
    {
        // The result is present only when ORIGINAL_SYNC_ID is present. The id string itself is
        // ignored; the time is read from ORIGINAL_INSTANCE_TIME, with ORIGINAL_ALL_DAY given as
        // the all-day column.
        return new Mapped<>(
            (String id) -> new DateTimeRowValue(
                eventRowSnapshot,
                CalendarContract.Events.ORIGINAL_INSTANCE_TIME,
                CalendarContract.Events.ORIGINAL_ALL_DAY).value(),
            eventRowSnapshot.values().data(CalendarContract.Events.ORIGINAL_SYNC_ID, (String s) -> s));
    }

    @Override
    public String uid()
    {
        // Unlike the other getters there is no fallback, so the UID_2445 column must be present
        // for value() to return.
        return eventRowSnapshot
            .values()
            .data(CalendarContract.Events.UID_2445, s -> s)
            .value();
    }
}
