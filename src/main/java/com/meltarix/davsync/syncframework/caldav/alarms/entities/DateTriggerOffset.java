package com.meltarix.davsync.syncframework.caldav.alarms.entities;

import java.util.Date;

import org.dmfs.jems.function.Function;

/**
 * Milliseconds between an absolute trigger date and the start of the event instance.
 */
final class DateTriggerOffset implements Function<Date, Long> {

    /**
     * Relative to the event instance start, not the raw trigger date.
     */
    private final VAlarmAlarmData alarm;

    DateTriggerOffset(VAlarmAlarmData vAlarmAlarmData) {
        alarm = vAlarmAlarmData;
    }

    @Override
    public Long value(Date date) {
        // Positive when the trigger lies before the start. Example: start 10:00, trigger 09:45
        // gives 900,000 ms, which is 15 minutes before.
        return alarm.instantData.dtStart().getTimestamp() - date.getTime();
    }
}
