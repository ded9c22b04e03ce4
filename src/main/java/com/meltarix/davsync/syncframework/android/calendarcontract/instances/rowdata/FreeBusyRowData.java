/*
 * Writes an event's free/busy value into the AVAILABILITY column, computed lazily when the builder
 * is filled.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class FreeBusyRowData extends DelegatingRowData<CalendarContract.Events>
{
    public FreeBusyRowData(FreeBusyData freeBusyData)
    {
        super(new IntegerRowData<>(CalendarContract.Events.AVAILABILITY, () ->
        {
            // mapped by the ordinal of the free/busy value
            switch (freeBusyData.value().ordinal())
            {
                // Ordinal 0 maps to free and ordinal 2 to tentative; every other ordinal,
                // including 1, falls through to busy below.
                case 0:
                    return CalendarContract.Events.AVAILABILITY_FREE;
                case 2:
                    return CalendarContract.Events.AVAILABILITY_TENTATIVE;
            }
            return CalendarContract.Events.AVAILABILITY_BUSY;
        }));
    }
}
