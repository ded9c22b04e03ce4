/*
 * Defines the contract for a postal address entity and its TYPE descriptor, whose valuesEqual
 * decides whether two addresses hold the same data. Both arguments are cast to Address, so passing
 * any other entity type ends in a ClassCastException rather than a false result.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Address extends Entity<Address>
{
    Type<Address> TYPE = new Type<Address>()
    {
        @Override
        public final String toString() {
            return "Address:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Address a1 = (Address)e1;
            Address a2 = (Address)e2;

            // Each text field goes through TextUtils.equals, which counts two nulls as equal but
            // null and an empty string as different. The int type must also match, so one street
            // stored under two type codes compares unequal.
            return TextUtils.equals(a1.street(), a2.street())
                && TextUtils.equals(a1.neighbourhood(), a2.neighbourhood())
                && TextUtils.equals(a1.city(), a2.city())
                && TextUtils.equals(a1.pobox(), a2.pobox())
                && TextUtils.equals(a1.postalCode(), a2.postalCode())
                && TextUtils.equals(a1.region(), a2.region())
                && TextUtils.equals(a1.country(), a2.country())
                && a1.getType() == a2.getType();
        }
    };

    String street();
    String neighbourhood();
    String city();
    String pobox();

    String postalCode();
    String region();
    String country();

    int getType();
}
