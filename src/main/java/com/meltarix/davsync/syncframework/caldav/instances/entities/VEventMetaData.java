package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.io.TimezoneAssignment;
import biweekly.io.TimezoneInfo;
import biweekly.property.RecurrenceId;
import biweekly.property.Uid;
import biweekly.util.DateTimeComponents;
import biweekly.util.ICalDate;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.TimeZone;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.rfc5545.DateTime;

public final class VEventMetaData implements InstanceMetaData {
    public final NullSafe<TimezoneInfo> tz;
    public final VEvent event;

    public VEventMetaData(NullSafe<TimezoneInfo> tz, VEvent event) {
        this.tz = tz;
        this.event = event;
    }

    @Override
    public Id<InstanceMetaData> id() {
        return ID;
    }

    @Override
    public String uid() {
        // Requires a UID property. getProperty returns null when it is absent, and this line then
        // throws.
        return event.getProperty(Uid.class).getValue();
    }

    /**
     * Absent when the event has no RECURRENCE-ID. Otherwise the raw wall-clock fields are used:
     * date-only gives an all-day DateTime and UTC stays UTC. Local times take the zone assigned to
     * the RECURRENCE-ID, or UTC if there is no tzinfo or no assignment.
     */
    @Override
    public Mapped originalInstanceTime() {
        return new Mapped<>(
                (ICalDate dateTime) -> {
                    final TimeZone defaultZone = DateTime.UTC;
                    Optional<TimezoneAssignment> assigned = new MapCollapsed<>(
                            (TimezoneInfo tzinfo) -> new NullSafe<>(tzinfo.getTimezone(event.getRecurrenceId())), tz);
                    // Months are one-based here and zero-based in DateTime, hence month - 1:
                    // March, stored as 3, becomes 2.
                    DateTimeComponents rawComponents = dateTime.getRawComponents();
                    return (rawComponents.hasTime() ?
                            rawComponents.isUtc() ?
                                    new DateTime(DateTime.UTC, rawComponents.getYear(), rawComponents.getMonth() - 1, rawComponents.getDate(), rawComponents.getHour(), rawComponents.getMinute(), rawComponents.getSecond()) :
                                    new DateTime(assigned.isPresent() ? assigned.value().getTimeZone() : defaultZone, rawComponents.getYear(), rawComponents.getMonth() - 1, rawComponents.getDate(), rawComponents.getHour(), rawComponents.getMinute(), rawComponents.getSecond())
                            :
                            new DateTime(rawComponents.getYear(), rawComponents.getMonth() - 1, rawComponents.getDate()));
                },
                new Mapped<>(
                        (RecurrenceId recurrenceId) -> recurrenceId.getValue(),
                        new NullSafe<>(event.getRecurrenceId())));
    }
}
