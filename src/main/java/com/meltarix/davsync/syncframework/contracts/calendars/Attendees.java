/*
 * Declares the attendees directory and its single shared id. The id is built once from an
 * anonymous Type that prints as "Attendees:" and refuses comparison by value.
 */
package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A directory containing attendees.
 */
public interface Attendees extends Directory<Attendees>
{

    /**
     * The id of the attendees directory.
     */
    TypeId<Attendees> ID = createId();


    /**
     * Creates a new {@link TypeId}.
     *
     * @return A new {@link TypeId}.
     */
    static TypeId<Attendees> createId()
    {
        Type<Attendees> type = new Type<Attendees>()
        {
            @Override
            public String toString()
            {
                return "Attendees:";
            }


            // Both arguments are cast first, so a non-Attendees argument fails with
            // ClassCastException before the UnsupportedOperationException is reached. Attendees
            // directories must not be compared by value.
            @Override
            public boolean valuesEqual(final Entity left, final Entity right)
            {
                final Attendees attendees = (Attendees) left;
                final Attendees other = (Attendees) right;
                throw new UnsupportedOperationException("Attendees Directory doesn't support valuesEqual");
            }
        };

        return new TypeId<>(type);
    }
}
