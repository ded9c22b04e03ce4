/*
 * Removes from a VEvent every VAlarm whose derived alarm id equals the given id, using
 * MatchingAlarmPredicate to rebuild each candidate's id. Matches are gathered first and removed
 * afterwards. When nothing matches, the event is left unchanged.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.procedures;

import biweekly.component.VAlarm;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.procedure.Procedure;

public final class RemoveAlarmData implements Procedure<VEvent> {

    public final Id<AlarmData> alarmDataId;
    /**
     * Passed unchanged into VEventInstantData when candidate ids are rebuilt, so it has to match
     * what was used when the id was first produced.
     */
    public final MapCollapsed timezoneInfo;

    public RemoveAlarmData(Id<AlarmData> alarmDataId,
                           MapCollapsed timezoneInfo) {
        this.alarmDataId = alarmDataId;
        this.timezoneInfo = timezoneInfo;
    }

    @Override
    public final void process(VEvent elem) {
        // collect first, so the component list isn't modified while iterating it
        Collection<VAlarm> alarmsToRemove = new ArrayList<>();
        Iterator<VAlarm> matchingAlarms = new Sieved<>(new MatchingAlarmPredicate(this, elem), elem.getAlarms().iterator());
        while (matchingAlarms.hasNext()) {
            alarmsToRemove.add(matchingAlarms.next());
        }
        for (VAlarm vAlarm : alarmsToRemove) {
            elem.removeComponent(vAlarm);
        }
    }
}
