/*
 * Describes a structured personal name of six text parts, plus a TYPE descriptor and a TypeId
 * built from it. valuesEqual reports two names equal only when every part matches, which lets
 * callers tell whether a stored name needs updating.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Name extends Entity<Name>
{
    Type<Name> TYPE = new Type<Name>()
    {
        @Override
        public final String toString() {
            return "Name:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Name n1 = (Name)e1;
            Name n2 = (Name)e2;

            // All six parts, displayName included, go through TextUtils.equals: null equals null,
            // but null and an empty string differ. Example: identical names where one displayName
            // is null and the other empty compare unequal.
            return TextUtils.equals(n1.prefix(), n2.prefix())
                && TextUtils.equals(n1.firstName(), n2.firstName())
                && TextUtils.equals(n1.middleName(), n2.middleName())
                && TextUtils.equals(n1.lastName(), n2.lastName())
                && TextUtils.equals(n1.suffix(), n2.suffix())
                && TextUtils.equals(n1.displayName(), n2.displayName());
        }
    };

    TypeId<Name> ID = new TypeId<>(TYPE);

    String prefix();
    String firstName();
    String middleName();
    String lastName();
    String suffix();
    String displayName();
}
