package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.HashSet;

import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;

/**
 * An Entity that contains data to define an instant element.
 */
public interface InstantData extends Entity<InstantData>
{
    /**
     * The type of an {@code InstantData}.
     */
    Type<InstantData> TYPE = new Type<InstantData>()
    {
        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final InstantData instantData = (InstantData) left;
            final InstantData other = (InstantData) right;
            // dtStart and duration must not be null. The exclude and include dates are compared as
            // sets, so order and duplicates do not matter.
            if (instantData.dtStart().equals(other.dtStart())
                    && instantData.duration().equals(other.duration())
                    && hashSetOf(instantData.exDates()).equals(hashSetOf(other.exDates()))
                    && hashSetOf(instantData.rDates()).equals(hashSetOf(other.rDates())))
            {
                // A rule is compared by its string form, and an absent rule is treated as an empty
                // string.
                String rule1 = instantData.rRule().isPresent() ? instantData.rRule().value().toString() : "";
                String rule2 = other.rRule().isPresent() ? other.rRule().value().toString() : "";

                return rule1.equals(rule2);
            }
            return false;
        }


        // Copies the dates into a set so that comparison ignores order. For example, the dates d1,
        // d2, d1 become {d1, d2}.
        private HashSet<DateTime> hashSetOf(final Iterable<DateTime> dateTimeIterable)
        {
            HashSet<DateTime> dateTimes = new HashSet<DateTime>();
            for (DateTime dateTime : dateTimeIterable)
            {
                dateTimes.add(dateTime);
            }
            return dateTimes;
        }
    };

    /**
     * The id of the {@code InstantData}.
     */
    TypeId<InstantData> ID = new TypeId<>(TYPE);


    /**
     * Start time of the include interval.
     *
     * @return The start time.
     */
    DateTime dtStart();


    /**
     * Duration of the include interval.
     *
     * @return the duration.
     */
    Duration duration();


    /**
     * Set of exclude dates in the interval.
     *
     * @return the set of exclude dates.
     */
    org.dmfs.jems.iterable.decorators.Mapped exDates();


    /**
     * Set of dates in the interval.
     *
     * @return the set of dates.
     */
    org.dmfs.jems.iterable.decorators.Mapped rDates();


    /**
     * The rule to determine the dates inside the interval.
     *
     * @return The rule.
     */
    Mapped rRule();
}
