/*
 * Describes an organization entity as company and title strings, with a TYPE descriptor and a
 * TypeId built from it.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Organization extends Entity<Organization>
{
    Type<Organization> TYPE = new Type<Organization>()
    {
        @Override
        public final String toString() {
            return "Organization:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Organization o1 = (Organization)e1;
            Organization o2 = (Organization)e2;

            // Both company and title must match under TextUtils.equals. Example: the same company
            // with a null title on one side and a set title on the other compares unequal.
            return TextUtils.equals(o1.company(), o2.company()) && TextUtils.equals(o1.title(), o2.title());
        }
    };

    TypeId<Organization> ID = new TypeId<>(TYPE);

    String company();

    String title();
}
