/*
 * Converts an rfc5545 DateTime into a biweekly ICalDate by building DateTimeComponents from the
 * date's packed instance value. All-day dates give date-only components, and other dates also
 * carry hour, minute and second plus a UTC flag.
 */
package com.meltarix.davsync.syncframework.defaults;

import biweekly.util.DateTimeComponents;
import biweekly.util.ICalDate;

import org.dmfs.jems.single.Single;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Instance;

/**
 * Convert {@link DateTime} to {@link ICalDate}
 *
 */
public final class DateTimeICalDate implements Single<ICalDate>
{
    public final DateTime date;


    public DateTimeICalDate(DateTime date)
    {
        this.date = date;
    }


    @Override
    public final ICalDate value()
    {
        DateTimeComponents components;
        if (date.isAllDay())
        {
            // One is added to the month from Instance, so that a month value of 0 becomes 1 in
            // DateTimeComponents.
            components = new DateTimeComponents(Instance.year(date.getInstance()),
                Instance.month(date.getInstance()) + 1, Instance.dayOfMonth(date.getInstance()));
        }
        else
        {
            components = new DateTimeComponents(Instance.year(date.getInstance()),
                Instance.month(date.getInstance()) + 1, Instance.dayOfMonth(date.getInstance()),
                (int) ((date.getInstance() & (0x1f << 16)) >>> 16), // hour
                (int) ((date.getInstance() & (0x3f << 10)) >>> 10), // minute
                (int) ((date.getInstance() & (0x3f << 4)) >>> 4), // second
                DateTime.UTC.hasSameRules(date.getTimeZone()));
        }
        // The last argument marks whether the ICalDate has a time part, so all-day dates are
        // stored without one.
        return new ICalDate(components.toDate(), components, !date.isAllDay());
    }
}
