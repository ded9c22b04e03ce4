/*
 * Exposes one phone row of the contacts Data table as a Phone. The number and its type are read on
 * each call, and the id is built from the number text alone.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidPhone implements Phone {

    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidPhone(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Phone> id() {
        // The number text is used as stored, so "+1 555 0100" and "+15550100" give ids from
        // different parts; a missing number contributes null.
        return new StringId<>(Phone.TYPE, number());
    }

    @Override
    public String number() {
        Optional<String> number = data.data(ContactsContract.CommonDataKinds.Phone.NUMBER, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return number.isPresent() ? number.value() : null;
    }

    @Override
    public int getType() {
        Optional<Integer> integer = data.data(ContactsContract.CommonDataKinds.Phone.TYPE, new Function<String, Integer>() {
            @Override
            public Integer value(String value) {
                return Integer.valueOf(value);
            }
        });
        // An absent type falls back to TYPE_CUSTOM, and non-numeric text makes Integer.valueOf
        // throw NumberFormatException.
        return integer.isPresent() ? integer.value() : ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
    }
}
