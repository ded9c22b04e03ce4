/*
 * Typed wrapper that passes every operation straight to the supplied RowData, while fixing its
 * table type to ContactsContract.Data.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class ImRowData extends DelegatingRowData<ContactsContract.Data> {

    public ImRowData(RowData addressRowData) {
        super(addressRowData);
    }

}
