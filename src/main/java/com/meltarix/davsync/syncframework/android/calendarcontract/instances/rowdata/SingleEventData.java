/*
 * Writes the timing of a non-recurring event: start, end, their time zones and the all-day flag,
 * while clearing every recurrence column.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.rfc5545.DateTime;

public final class SingleEventData implements RowData<CalendarContract.Events>
{

    /**
     * Goes to DTSTART and also decides the ALL_DAY flag.
     */
    public final DateTime mStart;

    public final DateTime mEnd;


    public SingleEventData(DateTime mStart, DateTime mEnd)
    {
        this.mStart = mStart;
        this.mEnd = mEnd;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // All-day or floating times are stored with the zone "UTC", and others with their own zone
        // id, so an all-day start gives ALL_DAY 1 and EVENT_TIMEZONE "UTC". RRULE, RDATE, EXDATE
        // and DURATION are set to null so that updating a formerly recurring row leaves no
        // recurrence data behind.
        return builder
                .withValue(CalendarContract.Events.DTSTART, mStart.getTimestamp())
                .withValue(CalendarContract.Events.EVENT_TIMEZONE, mStart.isAllDay() || mStart.isFloating() ? "UTC" : mStart.getTimeZone().getID())
                .withValue(CalendarContract.Events.ALL_DAY, mStart.isAllDay() ? 1 : 0)
                .withValue(CalendarContract.Events.DTEND, mEnd.getTimestamp())
                .withValue(CalendarContract.Events.EVENT_END_TIMEZONE, mEnd.isAllDay() || mEnd.isFloating() ? "UTC" : mEnd.getTimeZone().getID())
                .withValue(CalendarContract.Events.RRULE, null)
                .withValue(CalendarContract.Events.RDATE, null)
                .withValue(CalendarContract.Events.EXDATE, null)
                .withValue(CalendarContract.Events.DURATION, null);
    }
}
