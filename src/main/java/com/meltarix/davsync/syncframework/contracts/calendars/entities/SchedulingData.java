package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;

/**
 * An Entity that contain scheduling information for an instant element.
 */
public interface SchedulingData extends Entity<SchedulingData>
{
    /**
     * The type of an {@code SchedulingData}.
     */
    Type<SchedulingData> TYPE = new Type<SchedulingData>()
    {
        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final SchedulingData schedulingData = (SchedulingData) left;
            final SchedulingData other = (SchedulingData) right;
            // Presence must match on both sides, and two absent organizers are equal. Present
            // values are compared with TextUtils.equals, which is null-tolerant.
            return schedulingData.organizer().isPresent() == other.organizer().isPresent()
                    && (!schedulingData.organizer().isPresent()
                    || TextUtils.equals(schedulingData.organizer().value(), other.organizer().value()));

        }
    };

    /**
     * The id of the {@code SchedulingData}.
     */
    TypeId<SchedulingData> ID = new TypeId<>(TYPE);


    /**
     * The organizer of the element.
     *
     * @return The organizer or an absent value
     */
    Optional<String> organizer();

}
