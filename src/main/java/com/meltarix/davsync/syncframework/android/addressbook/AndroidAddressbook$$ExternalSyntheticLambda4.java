package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.contacts.AndroidContactDirectory;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;

/**
 * Builds a contact directory for one raw contact row, whose data rows are read with the full data
 * projection. A new RowDataEntityFunction is created for every row.
 */
public final class AndroidAddressbook$$ExternalSyntheticLambda4 implements Function {
    public final AndroidAddressbook addressbook;

    public AndroidAddressbook$$ExternalSyntheticLambda4(AndroidAddressbook androidAddressbook) {
        this.addressbook = androidAddressbook;
    }

    @Override // org.dmfs.jems.function.Function
    public final Object value(Object obj) {
        AndroidAddressbook androidAddressbook = this.addressbook;
        RowSnapshot rowSnapshot = (RowSnapshot) obj;
        return new AndroidContactDirectory(rowSnapshot, new RawContactDataRows(androidAddressbook.backend.data(), FullDataProjection.INSTANCE, rowSnapshot), new RowDataEntityFunction(androidAddressbook.backend));
    }
}
