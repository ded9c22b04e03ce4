/*
 * Exposes a contact's note row as a Note, reading the NOTE column from the snapshot on each call
 * and returning null when it holds no value.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidNote implements Note {

    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidNote(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Note> id() {
        // The id is fixed, so the note is identified by its kind and editing its text keeps the
        // same id.
        return Note.ID;
    }

    @Override
    public String note() {
        Optional<String> note = data.data(ContactsContract.CommonDataKinds.Note.NOTE, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return note.isPresent() ? note.value() : null;
    }
}
