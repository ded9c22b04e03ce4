/*
 * Writes the given ids into the raw contact's sync3 column as a single IdPropertyState, built from
 * their hash ids joined with ":" separators.
 */
package com.meltarix.davsync.syncframework.android.contacts.rowdata;

import android.provider.ContactsContract;
import android.text.TextUtils;

import com.meltarix.davsync.syncframework.android.contacts.IdPropertyState;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * A RowData that stores the ids of the given entities in the sync3 column.
 */
public final class PropertySyncStateRowData extends DelegatingRowData<ContactsContract.RawContacts>
{
    public PropertySyncStateRowData(Iterable<? extends Id<?>> entities)
    {
        // If the hash ids print as "a1" and "b2", the text is "a1:b2", in the iterable's order. An
        // empty iterable gives an empty string.
        super(new CharSequenceRowData(
                new IdPropertyState(TextUtils.join(":",
                        new Mapped<>((Id<?> id) -> id.hashId().toString(), entities))),
                "sync3"));
    }
}
