/*
 * Exposes one email row of the contacts Data table as an Email. The address and type columns are
 * read from the snapshot on each call, and the id is built from the address alone.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidEmail implements Email {

    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidEmail(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Email> id() {
        // Rows with the same address text produce ids from the same parts whatever their type; a
        // missing address contributes null.
        return new StringId<>(Email.TYPE, address());
    }

    @Override
    public String address() {
        Optional<String> address = data.data(ContactsContract.CommonDataKinds.Email.ADDRESS, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return address.isPresent() ? address.value() : null;
    }

    @Override
    public int getType() {
        Optional<Integer> integer = data.data(ContactsContract.CommonDataKinds.Email.TYPE, new StringToIntegerFunction());
        // A missing type falls back to TYPE_CUSTOM, and non-numeric text makes
        // StringToIntegerFunction throw NumberFormatException.
        return integer.isPresent() ? integer.value() : ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM;
    }
}
