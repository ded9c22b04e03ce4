/*
 * Writes an AlarmData into a VEvent as a new VAlarm. The action is mapped to an iCalendar ACTION,
 * and the minute offset becomes a prior duration trigger relative to the event start. Existing
 * alarms stay in place, because the new component is only added.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.procedures;

import biweekly.component.VAlarm;
import biweekly.component.VEvent;
import biweekly.parameter.Related;
import biweekly.property.Action;
import biweekly.property.Trigger;
import biweekly.util.Duration;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.procedure.Procedure;

public final class PutAlarmData implements Procedure<VEvent> {

    public final AlarmData alarmData;

    public PutAlarmData(AlarmData alarmData) {
        this.alarmData = alarmData;
    }

    @Override
    public final void process(VEvent elem) {
        // Only ALERT and EMAIL have a case, so UNSUPPORTED, or any other action, reaches the
        // exception below.
        Switch.Case[] actionCases = {
                new Case<>(new Equals<>(AlarmData.Action.ALERT), new Action("DISPLAY")),
                new Case<>(new Equals<>(AlarmData.Action.EMAIL), new Action("EMAIL"))
        };
        AlarmData.Action action = alarmData.action();
        First<Switch.Case> matchingCase = new First<>(new Sieved<Switch.Case>(actionCase -> actionCase.satisfiedBy(action), new Seq<>(actionCases)));
        if (!matchingCase.isPresent()) {
            throw new IllegalArgumentException("No case matched " + action);
        }
        Action alarmAction = (Action) matchingCase.value().value(action);

        // Minutes are split into days, hours and minutes: 1500 gives 1 day, 25 % 24 = 1 hour and 0
        // minutes, so -P1DT1H.
        Duration duration = new Duration.Builder()
                .prior(true)
                .days(alarmData.minutes() / 60 / 24)
                .hours(alarmData.minutes() / 60 % 24)
                .minutes(alarmData.minutes() % 60)
                .build();
        // START anchors the duration to the event start, so 30 minutes prior fires half an hour
        // before it begins.
        Trigger trigger = new Trigger(duration, Related.START);
        VAlarm vAlarm = new VAlarm(alarmAction, trigger);
        elem.addComponent(vAlarm);
    }
}
