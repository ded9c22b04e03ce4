/*
 * Builds the Id of a synced contact from an Android raw-contact row, taking its UID text from the
 * SYNC2 column of the row snapshot when value() is called.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.Single;

public final class ContactIdSingle implements Single<Id<Contact>>
{
    private final RowSnapshot snapshot;


    public ContactIdSingle(RowSnapshot snapshot)
    {
        this.snapshot = snapshot;
    }


    @Override
    public Id<Contact> value()
    {
        // SYNC2 is read with an identity conversion and cast to String, then wrapped as the single
        // element of the array given to StringId.
        String[] rawId = { (String) snapshot.values().data(RawContacts.SYNC2, value -> value).value() };
        return new StringId<Contact>(Contact.TYPE, rawId);
    }
}
