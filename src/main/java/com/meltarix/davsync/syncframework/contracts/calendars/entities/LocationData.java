package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An Entity that contains the description of a location element.
 */
public interface LocationData extends Entity<LocationData>
{
    /**
     * The type of an {@code LocationData}.
     */
    Type<LocationData> TYPE = new Type<LocationData>()
    {
        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final LocationData locationData = (LocationData) left;
            final LocationData other = (LocationData) right;
            // TextUtils.equals treats two null locations as equal, while null against a non-null
            // value is unequal.
            return TextUtils.equals(locationData.location(), other.location());
        }
    };

    /**
     * The id of the {@code LocationData}.
     */
    TypeId<LocationData> ID = new TypeId<>(TYPE);


    /**
     * Name of the location.
     *
     * @return The name.
     */
    String location();
}
