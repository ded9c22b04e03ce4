/*
 * Exposes an ez-vcard NOTE property as a Note entity with the fixed ID, returning the property's
 * text value unchanged.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import androidx.annotation.NonNull;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A note.
 */
public final class VCardNote implements Note
{
    public final ezvcard.property.Note note;


    public VCardNote(ezvcard.property.Note note)
    {
        this.note = note;
    }


    @NonNull
    @Override
    public Id<Note> id()
    {
        return ID;
    }


    @NonNull
    @Override
    public String note()
    {
        return note.getValue();
    }
}
