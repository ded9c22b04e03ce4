/*
 * Describes a unique-identifier entity holding one string, with a TYPE descriptor and a TypeId
 * built from it.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Uid extends Entity<Uid>
{
    Type<Uid> TYPE = new Type<Uid>()
    {
        @Override
        public final String toString() {
            return "UID:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Uid uid1 = (Uid)e1;
            Uid uid2 = (Uid)e2;

            // Two UIDs are equal when their strings match under TextUtils.equals, which also
            // treats two null values as equal.
            return TextUtils.equals(uid1.uid(), uid2.uid());
        }
    };

    TypeId<Uid> ID = new TypeId<>(TYPE);

    String uid();
}
