/*
 * Returns an event row's sync_data2 value, the key AndroidCalendar uses to cluster rows belonging
 * to one event.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;


import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;

public final class SyncDataKeyFunction implements Function<RowSnapshot<?>, String> {
    public SyncDataKeyFunction() {
    }

    @Override // org.dmfs.jems.function.Function
    public String value(RowSnapshot<?> rowSnapshot) {
        return rowSnapshot.values().data("sync_data2", (String value) -> value).value();
    }
}
