/*
 * Declares the directory for one instance of a recurring event and its shared Type constant, which
 * prints as "Instance:" and refuses value comparison.
 */
package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An instance of a recurring event.
 */
public interface Instance extends Directory<Instance>
{

    /**
     * The type of an instance.
     */
    Type<Instance> TYPE = new Type<Instance>()
    {
        @Override
        public String toString()
        {
            return "Instance:";
        }


        // Casting happens before the throw, so a non-Instance argument raises ClassCastException
        // instead of UnsupportedOperationException.
        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final Instance instance = (Instance) left;
            final Instance other = (Instance) right;
            throw new UnsupportedOperationException("Instance Type doesn't support valuesEqual");
        }
    };

}
