/*
 * Describes a photo entity exposing raw image bytes and a photo URI, with a TYPE descriptor and a
 * TypeId built from it.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import java.net.URI;

public interface Photo extends Entity<Photo>
{
    Type<Photo> TYPE = new Type<Photo>()
    {
        @Override
        public final String toString() {
            return "Photo:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Photo photo1 = (Photo)e1;
            Photo photo2 = (Photo)e2;

            URI photoUri1 = photo1.photoUri();

            // Only photoUri is compared and imageData is not read. The URIs must be equal by
            // URI.equals, or both must be null. Example: null against a set URI gives false on
            // both branches.
            return photoUri1 != null && photoUri1.equals(photo2.photoUri())
                || photoUri1 == null && photo2.photoUri() == null;
        }
    };

    TypeId<Photo> ID = new TypeId<>(TYPE);

    byte[] imageData();

    URI photoUri();
}
