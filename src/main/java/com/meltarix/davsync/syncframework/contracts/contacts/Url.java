/*
 * Describes a URL entity as a URI plus an int type, with a TYPE descriptor for comparing URLs.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import java.net.URI;

public interface Url extends Entity<Url>
{
    Type<Url> TYPE = new Type<Url>()
    {
        @Override
        public final String toString() {
            return "Url:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Url u1 = (Url)e1;
            Url u2 = (Url)e2;

            URI uri1 = u1.uri();

            // Equality uses only the URI: both equal by URI.equals or both null. getType is not
            // read, so URLs that differ only in type compare equal.
            return uri1 != null && uri1.equals(u2.uri())
                || uri1 == null && u2.uri() == null;
        }
    };

    int getType();

    URI uri();
}
