package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;

/**
 * An Entity that contains meta data related to locally stored calendars.
 */
public interface CalendarEntity extends Entity<CalendarEntity>
{
    /**
     * The type of the minimum calendar data.
     */
    Type<CalendarEntity> TYPE = new Type<CalendarEntity>()
    {
        @Override
        public String toString()
        {
            return "CalendarEntity:";
        }


        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final CalendarEntity entity = (CalendarEntity) left;
            final CalendarEntity other = (CalendarEntity) right;
            // The name must not be null. Colors are compared only when both are present, and one
            // absent color against one present color is unequal. Writability must also match.
            return entity.name().equals(other.name())
                    && entity.color().isPresent() == other.color().isPresent()
                    && (!entity.color().isPresent() || entity.color().value().equals(other.color().value()))
                    && entity.writable() == other.writable();
        }
    };

    /**
     * The id of the minimum calendar data.
     */
    TypeId<CalendarEntity> ID = new TypeId<>(TYPE);


    /**
     * The name of the calendar.
     *
     * @return The name.
     */
    String name();


    /**
     * The color of the calendar in case the calendar supports a specific color.
     *
     * @return The color.
     */
    Optional<Integer> color();


    /**
     * Check if this calendar is writable.
     *
     * @return {@code true} if it is writable, false otherwise.
     */
    boolean writable();


}
