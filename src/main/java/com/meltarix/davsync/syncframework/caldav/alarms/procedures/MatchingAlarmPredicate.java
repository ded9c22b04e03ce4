/*
 * Tests whether a VAlarm is the one a RemoveAlarmData targets. It rebuilds the alarm's AlarmData
 * view from the remover's timezone info and the event, then compares the derived id to the
 * requested id.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.procedures;

import biweekly.component.VAlarm;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;

import org.dmfs.jems.predicate.Predicate;

final class MatchingAlarmPredicate implements Predicate<VAlarm> {

    private final RemoveAlarmData removeAlarmData;
    private final VEvent event;

    MatchingAlarmPredicate(RemoveAlarmData removeAlarmData, VEvent event) {
        this.removeAlarmData = removeAlarmData;
        this.event = event;
    }

    @Override
    public boolean satisfiedBy(VAlarm alarm) {
        // Derived the same way as VAlarmAlarmData.id(), so it agrees with ids produced earlier for
        // the same alarm and data.
        return removeAlarmData.alarmDataId.equals(
                AlarmData.TYPE.idOf(new VAlarmAlarmData(alarm, new VEventInstantData(removeAlarmData.timezoneInfo, event))));
    }
}
