/*
 * Declares the calendar directory and its shared Type constant, which prints as "Calendar:" and
 * cannot compare two calendars by value.
 */
package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A local calendar representation.
 */
public interface Calendar extends Directory<Calendar>
{

    /**
     * The type of a calendar.
     */
    Type<Calendar> TYPE = new Type<Calendar>()
    {
        @Override
        public String toString()
        {
            return "Calendar:";
        }


        // Casting happens before the throw, so a non-Calendar argument raises ClassCastException
        // instead of UnsupportedOperationException.
        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final Calendar calendar = (Calendar) left;
            final Calendar other = (Calendar) right;
            throw new UnsupportedOperationException("Calendar Type doesn't support valuesEqual");
        }
    };
}
