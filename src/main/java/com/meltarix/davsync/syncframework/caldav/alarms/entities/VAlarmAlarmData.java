/*
 * Presents a biweekly VAlarm, together with the instance data of the event it belongs to, as
 * AlarmData. The reminder offset comes from the alarm's TRIGGER, which is either a relative
 * duration or an absolute date measured against the instance start. The ACTION text is folded into
 * the Action enum. The id is derived from this object by AlarmData.TYPE, and the removal procedure
 * uses the same derivation to recognise an alarm again.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.entities;

import biweekly.component.VAlarm;
import biweekly.property.Trigger;
import biweekly.util.Duration;

import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.Date;
import java.util.Locale;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterables.elementary.PresentValues;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.predicate.composite.AnyOf;
import org.dmfs.jems.predicate.elementary.Equals;

public final class VAlarmAlarmData implements AlarmData {

    public final VAlarm vAlarm;
    /**
     * Supplies the instance start that absolute trigger dates are measured against.
     */
    public final VEventInstantData instantData;

    public VAlarmAlarmData(VAlarm vAlarm, VEventInstantData instantData) {
        this.vAlarm = vAlarm;
        this.instantData = instantData;
    }

    @Override
    public final Id<AlarmData> id() {
        return TYPE.idOf(this);
    }

    @Override
    public final int minutes() {
        // Two candidate offsets are tried in order, duration trigger first and absolute date
        // second; PresentValues drops absent ones and First keeps the earliest, so a duration wins
        // when both exist. Offsets are positive before the start: -PT15M gives 900 seconds,
        // negated for prior to -900, times 1000 is -900000, negated again to 900000 ms.
        First<Long> offset = new First<>(new PresentValues<>(new Seq<Optional<Long>>(
                // a prior (negative) duration means minutes before the start
                new Mapped<Long, Long>(millis -> -millis,
                        new Mapped<Duration, Long>(duration -> {
                            // Despite its name this accumulates seconds; the conversion to
                            // milliseconds happens once, at the end.
                            long millis = 0;
                            if (duration.getWeeks() != null) {
                                millis += duration.getWeeks() * 7L * 24 * 3600;
                            }
                            if (duration.getDays() != null) {
                                millis += duration.getDays() * 24L * 3600;
                            }
                            if (duration.getHours() != null) {
                                millis += duration.getHours() * 3600L;
                            }
                            if (duration.getMinutes() != null) {
                                millis += duration.getMinutes() * 60L;
                            }
                            if (duration.getSeconds() != null) {
                                millis += duration.getSeconds();
                            }
                            if (duration.isPrior()) {
                                millis *= -1;
                            }
                            return millis * 1000;
                        }, new MapCollapsed<Trigger, Duration>(trigger -> new NullSafe<>(trigger.getDuration()), new NullSafe<>(vAlarm.getProperty(Trigger.class))))),
                new Mapped<Date, Long>(new DateTriggerOffset(this),
                        new MapCollapsed<Trigger, Date>(trigger -> new NullSafe<>(trigger.getDate()), new NullSafe<>(vAlarm.getProperty(Trigger.class)))))));
        // With no usable trigger the result is 0 minutes; integer division truncates, so 90000 ms
        // becomes 1 minute.
        return (int) ((offset.isPresent() ? offset.value() : 0L) / (60 * 1000));
    }

    @Override
    public final Action action() {
        // Entries are tried in order, so the Default with UNSUPPORTED is only reached after
        // DISPLAY, X-EMAIL and EMAIL have failed.
        Switch.Case[] actionCases = {
                new Case<>(new Equals<>("DISPLAY"), Action.ALERT),
                new Case<>(new AnyOf<>("X-EMAIL", "EMAIL"), Action.EMAIL),
                new Default<>(Action.UNSUPPORTED)};
        // Upper-casing with a fixed English locale makes the match case-insensitive whatever the
        // device locale, so display matches DISPLAY.
        String actionValue = vAlarm.getProperty(biweekly.property.Action.class).getValue().toUpperCase(Locale.ENGLISH);
        First<Switch.Case> matchingCase = new First<>(new Sieved<Switch.Case>(actionCase -> actionCase.satisfiedBy(actionValue), new Seq<>(actionCases)));
        if (!matchingCase.isPresent()) {
            throw new IllegalArgumentException("No case matched " + actionValue);
        }
        return (Action) matchingCase.value().value(actionValue);
    }
}
