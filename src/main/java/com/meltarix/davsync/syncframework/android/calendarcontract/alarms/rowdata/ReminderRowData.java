/*
 * Builds the Android reminder row values for one alarm: the alarm action is translated to a
 * reminder method through a shared lookup, and both the method and the lead time in minutes are
 * written as text columns, combined into a single row data.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * {@link RowData} of an Android Reminder.
 *
 */
public final class ReminderRowData extends DelegatingRowData<CalendarContract.Reminders> {

    /**
     * Maps the two alarm actions the calendar provider can represent to reminder method codes; the
     * reminder-state encoding uses this same lookup, so both agree on the method numbers.
     */
    public static final Switch<AlarmData.Action, Integer> ACTION_TO_METHOD = new Switch<>(
            new Case<>(new Equals<>(AlarmData.Action.ALERT), CalendarContract.Reminders.METHOD_ALERT),
            new Case<>(new Equals<>(AlarmData.Action.EMAIL), CalendarContract.Reminders.METHOD_EMAIL)
    );

    public ReminderRowData(AlarmData ld) {
        super(new Composite<>(new Seq<RowData<CalendarContract.Reminders>>(
                new CharSequenceRowData<>(String.valueOf(ACTION_TO_METHOD.value(ld.action())), CalendarContract.Reminders.METHOD),
                new CharSequenceRowData<>(String.valueOf(ld.minutes()), CalendarContract.Reminders.MINUTES))));
    }
}
