/*
 * Describes an email entity as an address string plus an int type, with a TYPE that compares both.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Email extends Entity<Email>
{
    Type<Email> TYPE = new Type<Email>()
    {
        @Override
        public final String toString() {
            return "Email:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Email se1 = (Email) e1;
            Email se2 = (Email) e2;

            // The address is compared null-safely with TextUtils.equals, and the int type must be
            // identical, so one address stored under two types compares unequal.
            return TextUtils.equals(se1.address(), se2.address())
                && se1.getType() == se2.getType();
        }
    };

    String address();

    int getType();
}
