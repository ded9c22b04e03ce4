/*
 * Describes a nickname entity holding one string, with a TYPE descriptor and a TypeId built from
 * it.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Nickname extends Entity<Nickname>
{
    String nickname();

    Type<Nickname> TYPE = new Type<Nickname>()
    {
        @Override
        public final String toString() {
            return "Nickname:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Nickname n1 = (Nickname)e1;
            Nickname n2 = (Nickname)e2;

            // Equality rests on the single nickname string, compared with TextUtils.equals, so two
            // null nicknames are equal.
            return TextUtils.equals(n1.nickname(), n2.nickname());
        }
    };

    TypeId<Nickname> ID = new TypeId<>(TYPE);
}
