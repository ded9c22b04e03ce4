/*
 * Reads a row's SYNC_DATA2 value; the calendar change set applies it to deleted rows already
 * filtered to have one, so value() finds it.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;

final class SyncData2Function implements Function {
    @Override
    public Object value(Object o) {
        return (String) ((RowSnapshot) o).values().data(CalendarContract.Events.SYNC_DATA2, s -> s).value();
    }
}
