/*
 * Describes a phone entity as a number string and an int type, with a TYPE that compares both.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Phone extends Entity<Phone>
{
    Type<Phone> TYPE = new Type<Phone>()
    {
        @Override
        public final String toString() {
            return "Phone:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Phone phone1 = (Phone)e1;
            Phone phone2 = (Phone)e2;

            // The number is compared as text, so the same number written in two formats compares
            // unequal. The int type must also match.
            return TextUtils.equals(phone1.number(), phone2.number()) && phone1.getType() == phone2.getType();
        }
    };

    int getType();

    String number();
}
