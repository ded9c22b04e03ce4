/*
 * Stores the given source URL in the event's "sync_data2" column, passing the string through
 * without change.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class Sourced extends DelegatingRowData<CalendarContract.Events>
{
    public Sourced(String sourceUrl)
    {
        super(new CharSequenceRowData<>(sourceUrl, "sync_data2"));
    }
}
