package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import java.util.NoSuchElementException;
import java.util.TimeZone;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.Single;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Instance;

/**
 * A {@link Single} that describes the value of a date/time field in a row.
 * <p>
 * N.B.: accesses {@code eventTimezone} for time zone conversion.
 *
 */
public final class DateTimeRowValue implements Single<DateTime>
{
    public final RowSnapshot<CalendarContract.Events> row;
    public final String field;
    public final String allDayField;


    public DateTimeRowValue(String field, RowSnapshot<CalendarContract.Events> row)
    {
        // Uses the all-day column of CalendarContract.Events.
        this(row, field, CalendarContract.Events.ALL_DAY);
    }


    public DateTimeRowValue(RowSnapshot<CalendarContract.Events> row, String field, String allDayField)
    {
        this.row = row;
        this.field = field;
        this.allDayField = allDayField;
    }


    /**
     * Throws NoSuchElementException when the all-day or timestamp value is absent. Only the exact
     * value "1" counts as all day. In that branch the month stays zero-based on both sides, so
     * unlike DateTimeICalDate no +1 is needed.
     */
    @Override
    public final DateTime value() throws NoSuchElementException
    {
        // read all day field to determine how to handle the timestamp
        if ("1".equals(row.values().data(allDayField, s -> s).value()))
        {
            // all day date, only consider the year, month and day
            DateTime event = new DateTime(row.values().data(field, Long::parseLong).value());

            // return only the year, month and day of the event
            return new DateTime(Instance.year(event.getInstance()), Instance.month(event.getInstance()),
                Instance.dayOfMonth(event.getInstance()));
        }
        else
        {
            // read time zone
            Optional<TimeZone> timezone = row.values().data("eventTimezone", TimeZone::getTimeZone);

            // read timestamp
            long timestamp = row.values().data(field, Long::parseLong).value();

            // A missing eventTimezone falls back to UTC, and an unknown ID yields GMT, as
            // TimeZone.getTimeZone does.
            return new DateTime(timezone.isPresent() ? timezone.value() : DateTime.UTC, timestamp);
        }
    }
}
