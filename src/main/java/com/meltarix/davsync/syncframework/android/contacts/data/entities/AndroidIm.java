/*
 * Exposes one instant-messaging row of the contacts Data table as an Im. The handle, type and
 * protocol columns are read on each call, and the numeric ones are parsed from their stored text.
 * The id combines the protocol number with the handle.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidIm implements Im {

    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidIm(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Im> id() {
        // The protocol goes first as decimal text. For example, protocol 5 with handle "someone"
        // gives the parts "5" and "someone", so the same handle on different protocols yields
        // different ids.
        return new StringId<>(Im.TYPE, Integer.toString(protocol()), address());
    }

    @Override
    public String address() {
        Optional<String> address = data.data(ContactsContract.CommonDataKinds.Im.DATA, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return address.isPresent() ? address.value() : null;
    }

    @Override
    public int getType() {
        Optional<Integer> integer = data.data(ContactsContract.CommonDataKinds.Im.TYPE, new Function<String, Integer>() {
            @Override
            public Integer value(String value) {
                return Integer.valueOf(value);
            }
        });
        // A missing type falls back to TYPE_OTHER, not TYPE_CUSTOM as in the address, email and
        // phone entities.
        return integer.isPresent() ? integer.value() : ContactsContract.CommonDataKinds.Im.TYPE_OTHER;
    }

    @Override
    public int protocol() {
        Optional<Integer> integer = data.data(ContactsContract.CommonDataKinds.Im.PROTOCOL, new Function<String, Integer>() {
            @Override
            public Integer value(String value) {
                return Integer.valueOf(value);
            }
        });
        // A missing protocol falls back to PROTOCOL_AIM, and id() then encodes that fallback
        // number too.
        return integer.isPresent() ? integer.value() : ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM;
    }
}
