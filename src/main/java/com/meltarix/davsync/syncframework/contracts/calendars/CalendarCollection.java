/*
 * Declares the directory that holds calendars and its single shared id. The id is created once
 * from an anonymous Type that prints as "CalendarCollection:" and refuses comparison by value, so
 * collections can only be matched by id.
 */
package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A directory containing {@link Calendar}s.
 */
public interface CalendarCollection extends Directory<CalendarCollection>
{

    /**
     * The id of the calendar collection.
     */
    TypeId<CalendarCollection> ID = createId();


    /**
     * Creates a new {@link TypeId}.
     *
     * @return A new {@link TypeId}.
     */
    static TypeId<CalendarCollection> createId()
    {
        Type<CalendarCollection> type = new Type<CalendarCollection>()
        {
            @Override
            public String toString()
            {
                return "CalendarCollection:";
            }


            // Both arguments are cast first, so a non-CalendarCollection argument fails with
            // ClassCastException before the UnsupportedOperationException is reached.
            @Override
            public boolean valuesEqual(final Entity left, final Entity right)
            {
                final CalendarCollection calendar = (CalendarCollection) left;
                final CalendarCollection other = (CalendarCollection) right;
                throw new UnsupportedOperationException("CalendarCollection Type doesn't support equal");
            }
        };

        return new TypeId<>(type);
    }
}
