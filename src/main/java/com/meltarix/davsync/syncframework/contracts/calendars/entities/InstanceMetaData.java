package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.decorators.Mapped;

/**
 * An Entity that contains meta data related to the exception of a specified element.
 */
public interface InstanceMetaData extends Entity<InstanceMetaData>
{
    /**
     * The id of the {@code InstanceMetaData}.
     */
    TypeId<InstanceMetaData> ID = createId();


    /**
     * Creates a new {@link TypeId}.
     *
     * @return A new {@link TypeId}.
     */
    static TypeId<InstanceMetaData> createId()
    {
        // Created once, because ID is a static constant initialised through this method.
        Type<InstanceMetaData> type = new Type<InstanceMetaData>()
        {
            @Override
            public boolean valuesEqual(final Entity left, final Entity right)
            {
                final InstanceMetaData instanceMetaData = (InstanceMetaData) left;
                final InstanceMetaData other = (InstanceMetaData) right;
                // This always returns false, so two values are never reported as equal, even when
                // they are identical.
                return false;
            }
        };

        return new TypeId<>(type);
    }


    /**
     * Identifier that is shared with the original instance.
     *
     * @return The id.
     */
    String uid();


    /**
     * If this object is an instance that is defined as an exception to the original series, the field holds the
     * original start time of the instance if it is present.
     *
     * @return The original time or an absent value
     */
    Mapped originalInstanceTime();
}
