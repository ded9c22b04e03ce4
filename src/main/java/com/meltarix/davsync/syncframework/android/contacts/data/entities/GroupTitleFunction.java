/*
 * Maps a row of the contacts Groups table to its title. The column's optional is returned as is,
 * so a row without a title gives an absent value rather than null.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class GroupTitleFunction implements Function<RowSnapshot<ContactsContract.Groups>, Optional<String>>
{
    @Override
    public Optional<String> value(final RowSnapshot<ContactsContract.Groups> rowSnapshot)
    {
        // This is an identity mapping, so the title text passes through unchanged.
        return rowSnapshot.values().data(ContactsContract.Groups.TITLE, new Function<String, String>() {
            @Override
            public String value(String arg) {
                return arg;
            }
        });
    }
}
