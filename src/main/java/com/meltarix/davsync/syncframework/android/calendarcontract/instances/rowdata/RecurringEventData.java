/*
 * Fills the Events columns of a recurring event from its start, its duration, its rules and its
 * exception and extra dates. updatedBuilder writes DTSTART and DURATION and clears DTEND and its
 * time zone. It joins the rules with newlines and lets dates() format each date list, storing null
 * in place of empty text.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;
import android.text.TextUtils;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.RecurrenceRule;

/**
 * Writes a recurring event: its start, its duration instead of an end, and the recurrence rule and
 * dates. Recurrence dates are written in the event's time zone, comma separated, as
 * {@link com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity} reads them.
 */
public final class RecurringEventData implements RowData<CalendarContract.Events>
{
    public final DateTime mStart;
    public final Duration mDuration;
    public final Iterable<RecurrenceRule> mRules;
    public final Iterable<DateTime> mExDates;
    public final Iterable<DateTime> mRDates;


    public RecurringEventData(DateTime start, Duration duration, Iterable<RecurrenceRule> rules, Iterable<DateTime> exDates, Iterable<DateTime> rDates)
    {
        mStart = start;
        mDuration = duration;
        mRules = rules;
        mExDates = exDates;
        mRDates = rDates;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // An empty rule list joins to an empty string, which is then written as a null RRULE.
        String rules = TextUtils.join("\n", mRules);
        // All-day and floating starts get the time zone UTC. Other starts use their own zone id,
        // for example Europe/Berlin.
        return builder
                .withValue(CalendarContract.Events.DTSTART, mStart.getTimestamp())
                .withValue(CalendarContract.Events.EVENT_TIMEZONE, mStart.isAllDay() || mStart.isFloating() ? "UTC" : mStart.getTimeZone().getID())
                .withValue(CalendarContract.Events.ALL_DAY, mStart.isAllDay() ? 1 : 0)
                .withValue(CalendarContract.Events.DURATION, mDuration.toString())
                .withValue(CalendarContract.Events.DTEND, null)
                .withValue(CalendarContract.Events.EVENT_END_TIMEZONE, null)
                .withValue(CalendarContract.Events.RRULE, rules.isEmpty() ? null : rules)
                .withValue(CalendarContract.Events.RDATE, dates(mRDates))
                .withValue(CalendarContract.Events.EXDATE, dates(mExDates));
    }


    private String dates(Iterable<DateTime> dates)
    {
        // For a zoned start, each date is shifted into the start's zone before toString, so every
        // listed date shares that zone. All-day or floating starts keep their dates as they are.
        // For example, two dates give "d1,d2".
        String result = TextUtils.join(",", new Mapped<>(date -> mStart.isFloating() || mStart.isAllDay() ? date.toString() : date.shiftTimeZone(mStart.getTimeZone()).toString(), dates));
        // No dates give an empty join, which is stored as null so the column is cleared rather
        // than set to empty text.
        return result.isEmpty() ? null : result;
    }
}
