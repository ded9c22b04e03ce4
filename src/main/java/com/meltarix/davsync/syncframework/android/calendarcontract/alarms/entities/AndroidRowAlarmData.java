/*
 * Reads an alarm from one reminder row snapshot by parsing its minutes and method columns as
 * integers. The method goes through METHOD_TO_ACTION: 0 or 1 give ALERT, 2 gives EMAIL, and any
 * other value gives UNSUPPORTED. The id comes from AlarmData.TYPE.idOf applied to this object.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.predicate.composite.AnyOf;
import org.dmfs.jems.predicate.elementary.Equals;

public final class AndroidRowAlarmData implements AlarmData {
    public static final Switch<Integer, Action> METHOD_TO_ACTION = new Switch<>(new Case<>(new AnyOf(0, 1), Action.ALERT), new Case<>(new Equals(2), Action.EMAIL), new Default(Action.UNSUPPORTED));
    public final RowSnapshot<CalendarContract.Reminders> remindersRowSnapshot;

    public AndroidRowAlarmData(RowSnapshot<CalendarContract.Reminders> remindersRowSnapshot) {
        this.remindersRowSnapshot = remindersRowSnapshot;
    }

    public int minutes() {
        Optional<Integer> minutes = this.remindersRowSnapshot.values().data("minutes", new IntegerParseFunction());
        // A missing minutes value yields 0.
        return minutes.isPresent() ? minutes.value() : 0;
    }

    public Action action() {
        Optional<Integer> method = this.remindersRowSnapshot.values().data("method", new IntegerParseFunction());
        // A missing method falls back to ALERT rather than going through the switch, so it never
        // yields UNSUPPORTED.
        return method.isPresent() ? METHOD_TO_ACTION.value(method.value()) : Action.ALERT;
    }

    public Id<AlarmData> id() {
        return TYPE.idOf(this);
    }
}
