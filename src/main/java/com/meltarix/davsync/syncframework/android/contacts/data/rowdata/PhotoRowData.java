/*
 * Typed wrapper that passes every operation straight to the given RowData, declaring it as
 * ContactsContract.Data row data.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class PhotoRowData extends DelegatingRowData<ContactsContract.Data> {

    public PhotoRowData(RowData photoRowData) {
        super(photoRowData);
    }

}
