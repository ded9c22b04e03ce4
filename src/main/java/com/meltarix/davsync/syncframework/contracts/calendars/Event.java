/*
 * Declares the event directory and its shared Type constant, which prints as "Event:" and cannot
 * compare two events by value.
 */
package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * Root of all an event's contents.
 */
public interface Event extends Directory<Event>
{

    /**
     * The type of an event.
     */
    Type<Event> TYPE = new Type<Event>()
    {
        @Override
        public String toString()
        {
            return "Event:";
        }


        // Casting happens before the throw, so a non-Event argument raises ClassCastException
        // instead of UnsupportedOperationException.
        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final Event event = (Event) left;
            final Event other = (Event) right;
            throw new UnsupportedOperationException("Event Type doesn't support valuesEqual");
        }
    };

}
