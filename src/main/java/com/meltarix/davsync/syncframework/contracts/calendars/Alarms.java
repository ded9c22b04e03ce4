/*
 * Declares the alarms directory and its single shared id. The id is built once from an anonymous
 * Type that prints as "Alarms:" and refuses comparison by value.
 */
package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A directory containing alarms.
 */
public interface Alarms extends Directory<Alarms>
{

    /**
     * The id of the alarms directory.
     */
    TypeId<Alarms> ID = createId();


    /**
     * Creates a new {@link TypeId}.
     *
     * @return A new {@link TypeId}.
     */
    static TypeId<Alarms> createId()
    {
        Type<Alarms> type = new Type<Alarms>()
        {
            @Override
            public String toString()
            {
                return "Alarms:";
            }


            // Both arguments are cast first, so a non-Alarms argument fails with
            // ClassCastException before the UnsupportedOperationException is reached. Alarms
            // directories must not be compared by value.
            @Override
            public boolean valuesEqual(final Entity left, final Entity right)
            {
                final Alarms alarms = (Alarms) left;
                final Alarms other = (Alarms) right;
                throw new UnsupportedOperationException("Alarms Directory doesn't support valuesEqual");
            }
        };

        return new TypeId<>(type);
    }
}
