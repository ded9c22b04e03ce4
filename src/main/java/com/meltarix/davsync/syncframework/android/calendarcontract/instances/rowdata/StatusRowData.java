/*
 * Writes a status value into the STATUS column as the matching Android constant, computed when the
 * builder is filled.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class StatusRowData extends DelegatingRowData<CalendarContract.Events>
{
    public StatusRowData(StatusData statusData)
    {
        super(new IntegerRowData<>(CalendarContract.Events.STATUS, () ->
        {
            switch (statusData.value())
            {
                case CONFIRMED:
                    return CalendarContract.Events.STATUS_CONFIRMED;
                case CANCELED:
                    return CalendarContract.Events.STATUS_CANCELED;
                // TENTATIVE and any unlisted value both become STATUS_TENTATIVE, which matches the
                // TENTATIVE that StatusEntity returns for an absent status.
                default:
                case TENTATIVE:
                    return CalendarContract.Events.STATUS_TENTATIVE;
            }
        }));
    }
}
