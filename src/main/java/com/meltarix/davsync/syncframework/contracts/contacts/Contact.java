/*
 * Declares the contact directory contract with a TYPE descriptor whose valuesEqual cannot be used
 * to compare contacts.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Contact extends Directory<Contact>
{
    Type<Contact> TYPE = new Type<Contact>()
    {
        @Override
        public final String toString() {
            return "Contact:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Contact c1 = (Contact)e1;
            Contact c2 = (Contact)e2;

            // Any call throws UnsupportedOperationException, after the casts, so callers must not
            // rely on value comparison for contacts.
            throw new UnsupportedOperationException("Contact Type doesn't support equal");
        }
    };
}
