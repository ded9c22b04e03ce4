/*
 * Row data that writes a calendar's version string into the CAL_SYNC1 column by delegating to
 * CharSequenceRowData.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata;

import android.provider.CalendarContract.Calendars;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class Versioned extends DelegatingRowData<Calendars>
{

    public Versioned(String version)
    {
        super(new CharSequenceRowData<>(version, Calendars.CAL_SYNC1));
    }
}
