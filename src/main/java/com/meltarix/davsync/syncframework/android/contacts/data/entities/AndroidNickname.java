/*
 * Exposes a contact's nickname row as a Nickname, reading the NAME column on each call and
 * returning null when it has no value. Its id is the constant Nickname.ID, whatever the nickname
 * text is.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidNickname implements Nickname {

    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidNickname(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Nickname> id() {
        // The id is fixed, so changing the nickname text doesn't change the entity's identity.
        return Nickname.ID;
    }

    @Override
    public String nickname() {
        Optional<String> nickname = data.data(ContactsContract.CommonDataKinds.Nickname.NAME, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return nickname.isPresent() ? nickname.value() : null;
    }
}
