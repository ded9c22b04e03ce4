/*
 * Adapts an ez-vcard birthday property, which may hold a full date-time, a partial date or both,
 * to the Birthday contract. The constructor wraps both sources as optionals, and day, month and
 * year each take the first present value, preferring the partial date. When the partial date
 * exists but lacks the asked-for field, the lookup falls through to the full date. A full date is
 * first turned into a DateTime in the default time zone, so its fields are read in that zone.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import androidx.annotation.NonNull;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.util.PartialDate;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoField;
import java.time.temporal.Temporal;
import java.util.TimeZone;

import org.dmfs.iterables.elementary.PresentValues;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.adapters.FirstPresent;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Instance;

public final class VCardBirthday implements Birthday
{
    /**
     * Empty when the property has no full date; otherwise the date converted to a DateTime in the
     * default time zone.
     */
    public final Mapped<Temporal, DateTime> fullDate;
    /**
     * Empty when the property has no partial date; a partial date can still lack any of year,
     * month or day.
     */
    public final NullSafe<PartialDate> partialDate;


    public VCardBirthday(ezvcard.property.Birthday birthday)
    {
        this.partialDate = new NullSafe<>(birthday.getPartialDate());
        // Example: a LocalDate of 1990-07-04 has no INSTANT_SECONDS, so it becomes midnight of
        // that day in the system zone, and month() later reads 7 from it.
        this.fullDate = new Mapped<>(date -> {
            // a date without time of day starts at midnight in the default time zone
            long millis = date.isSupported(ChronoField.INSTANT_SECONDS)
                    ? Instant.from(date).toEpochMilli()
                    : LocalDate.from(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            // The DateTime uses the same default zone as the midnight conversion, so reading the
            // day back does not shift it to a neighbouring date.
            return new DateTime(TimeZone.getDefault(), millis);
        }, new NullSafe<>(birthday.getDate()));
    }


    @NonNull
    @Override
    public Id<Birthday> id()
    {
        return ID;
    }


    @Override
    public int day()
    {
        // the partial date takes precedence over the full date, throws if neither is present
        Optional[] optionals = {
                new MapCollapsed<>(date -> new NullSafe<>(date.getDate()), partialDate),
                new Mapped<>(dateTime -> Instance.dayOfMonth(dateTime.getInstance()),
                        fullDate)
        };
        // Example: a partial date with month 3 and day 15 but no year gives 15 here without
        // touching the full date; the raw array forces the Integer cast.
        return (Integer) new First<>(new PresentValues<>(new Seq<>(optionals))).value();
    }


    @Override
    public int month()
    {
        // Instance months are zero based
        Optional[] optionals = {
                new MapCollapsed<>(date -> new NullSafe<>(date.getMonth()), partialDate),
                new Mapped<>(dateTime -> Instance.month(dateTime.getInstance()) + 1,
                        fullDate)
        };
        return (Integer) new First<>(new PresentValues<>(new Seq<>(optionals))).value();
    }


    @NonNull
    @Override
    public Optional<Integer> year()
    {
        Optional[] optionals = {
                new MapCollapsed<>(date -> new NullSafe<>(date.getYear()), partialDate),
                new Mapped<>(dateTime -> Instance.year(dateTime.getInstance()),
                        fullDate)
        };
        // Stays empty when neither source has a year, as with a partial date of month and day only
        // and no full date.
        return new FirstPresent<>(new First<>(new PresentValues<>(new Seq<>(optionals))));
    }
}
