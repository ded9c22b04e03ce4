/*
 * Describes an instant-messaging entity as an address, a protocol code and a type code, with a
 * TYPE that compares all three.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Im extends Entity<Im>
{
    Type<Im> TYPE = new Type<Im>()
    {
        @Override
        public final String toString() {
            return "Im:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Im im1 = (Im) e1;
            Im im2 = (Im) e2;

            // The address is compared null-safely, and the protocol and type ints must match
            // exactly, so the same address under a different protocol is a different value.
            return TextUtils.equals(im1.address(), im2.address())
                && im1.protocol() == im2.protocol()
                && im1.getType() == im2.getType();
        }
    };

    String address();

    int protocol();

    int getType();
}
