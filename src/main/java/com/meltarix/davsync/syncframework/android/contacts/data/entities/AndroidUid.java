/*
 * Reads a contact's UID from the SYNC2 column of a raw contact row snapshot and reports it under
 * the shared Uid.ID.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.optional.Optional;

/**
 * The UID of a contact, which the raw contact row keeps in SYNC2.
 */
public final class AndroidUid implements Uid {

    public final RowDataSnapshot<ContactsContract.RawContacts> data;

    public AndroidUid(RowDataSnapshot<ContactsContract.RawContacts> data) {
        this.data = data;
    }

    @Override
    public Id<Uid> id() {
        return Uid.ID;
    }

    @Override
    public String uid() {
        // The identity function keeps the stored text as it is. An absent SYNC2 value turns into
        // null below, not into an empty string.
        Optional<String> uid = data.data(ContactsContract.RawContacts.SYNC2, value -> value);
        return uid.isPresent() ? uid.value() : null;
    }
}
