/*
 * Declares the addressbook directory contract, a TYPE descriptor named for it, and an ID that
 * wraps that descriptor in a TypeId.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Addressbook extends Directory<Addressbook>
{
    Type<Addressbook> TYPE = new Type<Addressbook>()
    {
        @Override
        public final String toString() {
            return "Addressbook:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Addressbook a1 = (Addressbook)e1;
            Addressbook a2 = (Addressbook)e2;

            // Addressbooks have no value comparison: every call to valuesEqual throws
            // UnsupportedOperationException. The casts run first, so a non-Addressbook argument
            // raises ClassCastException instead.
            throw new UnsupportedOperationException("Addressbook Type doesn't support equal");
        }
    };

    TypeId<Addressbook> ID = new TypeId<>(TYPE);
}
