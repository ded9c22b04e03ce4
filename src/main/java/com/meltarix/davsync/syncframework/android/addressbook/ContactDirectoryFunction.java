/*
 * Turns a raw contact row into an AndroidContactDirectory over that contact's data rows, which are
 * read from the address book's backend with FullDataProjection. AndroidAddressbook.directories
 * maps its cached rows through this function, creating a new RowDataEntityFunction for each row.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.contacts.AndroidContactDirectory;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;

public final class ContactDirectoryFunction implements Function {
    public final AndroidAddressbook addressbook;

    public ContactDirectoryFunction(AndroidAddressbook androidAddressbook) {
        this.addressbook = androidAddressbook;
    }

    @Override // org.dmfs.jems.function.Function
    public final Object value(Object rawContactRow) {
        RowSnapshot rowSnapshot = (RowSnapshot) rawContactRow;
        return new AndroidContactDirectory(rowSnapshot, new RawContactDataRows(addressbook.backend.data(), FullDataProjection.INSTANCE, rowSnapshot), new RowDataEntityFunction(addressbook.backend));
    }
}
