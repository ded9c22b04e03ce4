/*
 * Wraps another event row data and passes it through unchanged, adding no columns of its own.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class Versioned extends DelegatingRowData<CalendarContract.Events>
{
    public Versioned(RowData<CalendarContract.Events> delegate)
    {
        super(delegate);
    }
}
