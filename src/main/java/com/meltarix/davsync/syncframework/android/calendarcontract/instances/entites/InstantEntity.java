/*
 * Reads the timing fields of an event row into RFC 5545 types: start, duration, recurrence rule
 * and the RDATE and EXDATE lists. Duration comes from the DURATION column when present, rewriting
 * a seconds-only form that lacks its "T". Otherwise it is derived from DTEND minus DTSTART. The
 * recurrence rule and the date lists are returned as mapped views over the row's columns, so each
 * value is parsed by the mapping function when it is taken from the view.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.DateTimeRowValue;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.TimeZone;
import java.util.regex.Pattern;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.Split;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;

public final class InstantEntity implements InstantData
{

    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    /** Pattern that matches non-RFC-5545 durations */
    public static final Pattern ANDROID_DURATION_PATTERN = Pattern.compile("P\\d+S");

    public InstantEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }

    @Override
    public Id<InstantData> id()
    {
        return InstantData.ID;
    }

    @Override
    public DateTime dtStart()
    {
        // Read anew on every call; duration() also calls this when it falls back to DTEND.
        return new DateTimeRowValue(CalendarContract.Events.DTSTART, eventRowSnapshot).value();
    }

    @Override
    public Duration duration()
    {
        Optional<String> durationValue = eventRowSnapshot
            .values()
            .data(CalendarContract.Events.DURATION, s -> s);
        if (durationValue.isPresent())
        {
            // Check wrongly formatted duration
            String duration = durationValue.value();
            // For example, "P3600S" is rewritten to "PT3600S", which Duration parses as one hour.
            if (ANDROID_DURATION_PATTERN.matcher(duration).matches())
            {
                // convert P600S into PT600S
                return Duration.parse("PT" + duration.substring(1));
            }
            // Any other form, including a proper "PT..." or "P1D" value, is parsed unchanged.
            return Duration.parse(duration);
        }
        // Without DURATION, the length is DTEND minus DTSTART in whole seconds, passed with sign 1
        // and zero days. For a 90-minute event, 5,400,000 ms / 1000 gives 5400 seconds; any
        // sub-second remainder is dropped by the integer division.
        return new Duration(
            1,
            0,
            (int)((new DateTimeRowValue(CalendarContract.Events.DTEND, eventRowSnapshot).value().getTimestamp()
                - dtStart().getTimestamp())
                / 1000));
    }

    @Override
    public org.dmfs.jems.optional.decorators.Mapped<String, RecurrenceRule> rRule()
    {
        // Blank RRULE values are sieved out first, so an empty or whitespace-only column gives an
        // absent result rather than a parse error. Other values are parsed in RFC5545_LAX mode,
        // and a rule that still fails is rethrown as SyncError carrying the rule text.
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
            // remove empty lines
            new org.dmfs.jems.optional.decorators.Sieved<>(
                (String s) -> !s.trim().isEmpty(),
                eventRowSnapshot.values().data(CalendarContract.Events.RRULE, (String s) -> s)));
    }

    @Override
    public Mapped<CharSequence, DateTime> rDates()
    {
        return parseDates(CalendarContract.Events.RDATE);
    }

    @Override
    public Mapped<CharSequence, DateTime> exDates()
    {
        return parseDates(CalendarContract.Events.EXDATE);
    }

    /**
     * Splits the column on commas, drops empty pieces, and parses each piece as a Gregorian
     * DateTime in the event's EVENT_TIMEZONE, or with a null zone when that column is absent. A
     * value like "a,,b" yields two pieces to parse. A missing column becomes the empty string, so
     * no dates result.
     */
    public Mapped<CharSequence, DateTime> parseDates(String field)
    {
        Optional<String> tz = eventRowSnapshot.values().data(CalendarContract.Events.EVENT_TIMEZONE, s -> s);
        Optional<String> dates = eventRowSnapshot.values().data(field, s -> s);

        return new Mapped<>(
            (CharSequence s) -> {
                // The zone is looked up inside the mapping function, so it happens once per parsed
                // date; TimeZone.getTimeZone resolves an unknown id to GMT.
                String timeZoneId = tz.isPresent() ? tz.value() : null;
                return DateTime.parse(
                    DateTime.GREGORIAN_CALENDAR_SCALE,
                    timeZoneId != null ? TimeZone.getTimeZone(timeZoneId) : null,
                    s.toString());
            },
            new Sieved<>(
                (CharSequence s) -> s.length() > 0,
                new Split(
                    dates.isPresent() ? dates.value() : "",
                    ','))
        );
    }
}
