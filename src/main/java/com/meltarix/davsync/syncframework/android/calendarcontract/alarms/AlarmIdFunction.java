/*
 * Maps a value, which must be an AndroidRowAlarmData or the cast fails, to its AlarmData id
 * through AlarmData.TYPE.idOf, so ids can be derived in jems pipelines.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;

import org.dmfs.jems.function.Function;

public final class AlarmIdFunction implements Function {
    @Override
    public final Object value(Object alarmData) {
        return AlarmData.TYPE.idOf((AndroidRowAlarmData) alarmData);
    }
}
