package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.function.Function;

/**
 * Maps an AndroidRowAlarmData to its alarm id, so commit can match reminder rows against removed
 * ids. Any other input type fails the cast.
 */
public final class AndroidSyncedAlarmEditor$$ExternalSyntheticLambda0 implements Function {
    @Override
    public final Object value(Object obj) {
        Id id;
        id = AlarmData.TYPE.idOf((AndroidRowAlarmData) obj);
        return id;
    }
}
