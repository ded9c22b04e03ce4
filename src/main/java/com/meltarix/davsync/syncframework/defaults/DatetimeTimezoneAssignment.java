/*
 * Yields an optional TimezoneAssignment for a DateTime. It is present only when the time has a
 * non-null zone that is not equal to DateTime.UTC, and it then pairs that zone with its ID.
 */
package com.meltarix.davsync.syncframework.defaults;

import biweekly.io.TimezoneAssignment;

import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.decorators.DelegatingOptional;
import org.dmfs.jems.optional.decorators.Frozen;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.single.Single;
import org.dmfs.rfc5545.DateTime;

/**
 * Generates a timezone assignment for a datetime event
 */
public final class DatetimeTimezoneAssignment extends DelegatingOptional<TimezoneAssignment>
{
    public DatetimeTimezoneAssignment(DateTime time)
    {
        // Read the chain inside out: Conditional drops times without a zone, Sieved drops UTC,
        // Mapped builds the assignment, and Frozen keeps the result so the chain is evaluated only
        // once.
        super(new Frozen<>(new Mapped<>((DateTime dateTime) -> new TimezoneAssignment(dateTime.getTimeZone(),
            dateTime.getTimeZone().getID()), new Sieved<>(new Not<>(
                new Having<>((DateTime dateTime) -> dateTime.getTimeZone(), new Equals<>(DateTime.UTC))), new Conditional<>(
                    (DateTime dateTime) -> dateTime.getTimeZone() != null, (Single<DateTime>) () -> time)))));
    }
}
