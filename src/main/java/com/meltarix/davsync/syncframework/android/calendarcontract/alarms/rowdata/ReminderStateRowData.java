package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata;

import android.provider.CalendarContract;
import android.text.TextUtils;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * Stores the state of the given reminders in the event's sync_data3 column.
 *
 */
public final class ReminderStateRowData extends DelegatingRowData<CalendarContract.Events> {
    /**
     * Reminder state row data
     *
     * @param alarms The alarms which belong to the event.
     */
    public ReminderStateRowData(Iterable<AlarmData> alarms) {
        // Writes one mapped entry per supported alarm, in the iteration order of alarms,
        // comma-joined into SYNC_DATA3. Unsupported alarms have no method and are left out, as
        // they are from the rows the state is compared with. The reminder-row constructor uses the
        // same format, so both states can be compared directly.
        super(new CharSequenceRowData<>(TextUtils.join(",", new Mapped<>((AlarmData alarm) -> ReminderRowData.ACTION_TO_METHOD.value(alarm.action()) + ":" + alarm.minutes(), new Sieved<>(new SupportedAction(), alarms))),
                CalendarContract.Events.SYNC_DATA3));
    }

    /**
     * Reminder state row data
     *
     * @param reminderRows The reminder rows which belong to the event.
     */
    public ReminderStateRowData(Frozen<CalendarContract.Reminders> reminderRows) {
        // Turns the stored reminder rows into alarms first and then reuses the alarm constructor.
        // This way, state built from the provider and state built from incoming alarms always
        // share one format.
        this(new Mapped<>(AndroidRowAlarmData::new, reminderRows));
    }

}
