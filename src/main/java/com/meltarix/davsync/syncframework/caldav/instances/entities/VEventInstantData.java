/*
 * Derives the timing of one VEVENT as rfc5545 values: its start, duration, recurrence rule, RDATEs
 * and EXDATEs. Every date passes through the private dateTime helper, which picks an all-day,
 * floating or zoned form from the property and the optional TimezoneInfo. When that Optional is
 * empty, a fresh empty TimezoneInfo is used instead. Each result is computed on every call.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import biweekly.ICalVersion;
import biweekly.component.VEvent;
import biweekly.io.TimezoneAssignment;
import biweekly.io.TimezoneInfo;
import biweekly.io.WriteContext;
import biweekly.io.scribe.property.RecurrenceRuleScribe;
import biweekly.property.DateEnd;
import biweekly.property.DurationProperty;
import biweekly.property.ExceptionDates;
import biweekly.property.ICalProperty;
import biweekly.property.RecurrenceDates;
import biweekly.util.DateTimeComponents;
import biweekly.util.ICalDate;

import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;

/**
 * The start, duration and recurrence of a VEVENT, with its times in the time zones that the
 * calendar's VTIMEZONEs give.
 */
public final class VEventInstantData implements InstantData
{
    public final Optional<TimezoneInfo> timezoneInfo;
    public final VEvent event;


    public VEventInstantData(Optional<TimezoneInfo> timezoneInfo, VEvent event)
    {
        this.timezoneInfo = timezoneInfo;
        this.event = event;
    }


    @Override
    public Id<InstantData> id()
    {
        return ID;
    }


    @Override
    public DateTime dtStart()
    {
        // Requires DTSTART, because getDateStart() is dereferenced without a null check.
        return dateTime(event.getDateStart(), event.getDateStart().getValue());
    }


    @Override
    public Duration duration()
    {
        DurationProperty duration = event.getDuration();
        if (duration != null)
        {
            // An explicit DURATION takes precedence over DTEND. Its text form is parsed again into
            // the rfc5545 Duration.
            return Duration.parse(duration.getValue().toString());
        }
        DateTime start = dtStart();
        DateEnd end = event.getDateEnd();
        if (end == null)
        {
            // without DTEND an all-day event lasts one day, any other one no time
            return start.isAllDay() ? new Duration(1, 1, 0) : new Duration(1, 0, 0);
        }
        // The gap is measured in milliseconds and then truncated. For example, 10:00 to 11:30
        // gives 5,400,000 ms, which becomes 5400 seconds. An all-day event from the 3rd to the 5th
        // gives 172,800,000 ms, which becomes 2 days, while a 36-hour gap would give only 1 day.
        long millis = dateTime(end, end.getValue()).getTimestamp() - start.getTimestamp();
        return start.isAllDay()
                ? new Duration(1, (int) (millis / (24L * 3600 * 1000)), 0)
                : new Duration(1, 0, (int) (millis / 1000));
    }


    @Override
    public org.dmfs.jems.optional.decorators.Mapped<String, RecurrenceRule> rRule()
    {
        // biweekly's rule is written back to RRULE text and then parsed again in lax RFC 5545
        // mode. When there is no RRULE, NullSafe yields an empty Optional.
        biweekly.property.RecurrenceRule rule = event.getRecurrenceRule();
        return new org.dmfs.jems.optional.decorators.Mapped<>(
                (String s) -> {
                    try
                    {
                        return new RecurrenceRule(s, RecurrenceRule.RfcMode.RFC5545_LAX);
                    }
                    catch (InvalidRecurrenceRuleException e)
                    {
                        throw new SyncError("can't parse RRULE: " + s, e);
                    }
                },
                new NullSafe<>(rule == null
                        ? null
                        : new RecurrenceRuleScribe().writeText(rule, new WriteContext(ICalVersion.V2_0, timezoneInfo(), null))));
    }


    @Override
    public Mapped<ICalDate, DateTime> rDates()
    {
        // Two parallel lists pair each date with the RDATE property it came from, so that dateTime
        // can look up that property's time zone.
        List<ICalDate> dates = new ArrayList<>();
        List<ICalProperty> properties = new ArrayList<>();
        for (RecurrenceDates recurrenceDates : event.getRecurrenceDates())
        {
            for (ICalDate date : recurrenceDates.getDates())
            {
                dates.add(date);
                properties.add(recurrenceDates);
            }
        }
        // indexOf finds the first equal date, so equal dates held by two RDATE properties both
        // resolve with the first property's zone.
        return new Mapped<>(date -> dateTime(properties.get(dates.indexOf(date)), date), dates);
    }


    @Override
    public Mapped<ICalDate, DateTime> exDates()
    {
        List<ICalDate> dates = new ArrayList<>();
        List<ICalProperty> properties = new ArrayList<>();
        for (ExceptionDates exceptionDates : event.getExceptionDates())
        {
            for (ICalDate date : exceptionDates.getValues())
            {
                dates.add(date);
                properties.add(exceptionDates);
            }
        }
        // Uses the same parallel-list pairing as rDates, with the same first-match rule for
        // duplicate EXDATE values.
        return new Mapped<>(date -> dateTime(properties.get(dates.indexOf(date)), date), dates);
    }


    private TimezoneInfo timezoneInfo()
    {
        return timezoneInfo.isPresent() ? timezoneInfo.value() : new TimezoneInfo();
    }


    /**
     * A date value becomes an all-day DateTime. A date-time is floating, in the property's time zone,
     * or else in UTC.
     */
    private DateTime dateTime(ICalProperty property, ICalDate date)
    {
        // Raw components keep the field values as written. When they are absent, the fields are
        // read from the Date through a Calendar in the device's default time zone.
        DateTimeComponents components = date.getRawComponents();
        if (components == null)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar months are 0-based, so 1 is added here and subtracted again for DateTime
            // below. For example, March is read as 2, stored as 3 and passed back as 2.
            components = new DateTimeComponents(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND), false);
        }
        if (!date.hasTime())
        {
            return new DateTime(components.getYear(), components.getMonth() - 1, components.getDate());
        }
        TimezoneInfo info = timezoneInfo();
        // A floating value keeps its wall-clock fields with no zone, so 09:00 stays 09:00 on any
        // device.
        if (info.isFloating(property))
        {
            return new DateTime(components.getYear(), components.getMonth() - 1, components.getDate(),
                    components.getHour(), components.getMinute(), components.getSecond());
        }
        TimezoneAssignment assignment = info.getTimezone(property);
        // The DateTime is built from the absolute instant date.getTime(), so the zone only changes
        // how the fields read. With no assignment, the instant is shown in UTC.
        return new DateTime(assignment == null ? DateTime.UTC : assignment.getTimeZone(), date.getTime());
    }
}
