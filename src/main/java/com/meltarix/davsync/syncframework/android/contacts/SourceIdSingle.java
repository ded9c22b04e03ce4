/*
 * Turns the sourceid column of a row snapshot into a Contact UriId, reading the row again each
 * time value() is called.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.Single;

/**
 * The {@link UriId} of a contact, created from the sourceid of its row.
 */
public final class SourceIdSingle implements Single<Id<Contact>>
{
    private final RowSnapshot mSnapshot;

    public SourceIdSingle(RowSnapshot snapshot)
    {
        mSnapshot = snapshot;
    }

    @Override
    public Id<Contact> value()
    {
        // The value is cast to String; a null sourceid makes URI.create throw
        // NullPointerException, and a malformed one makes it throw IllegalArgumentException.
        String sourceId = (String) mSnapshot.values().data("sourceid", value -> value).value();
        return new UriId<>(Contact.TYPE, URI.create(sourceId));
    }
}
