/*
 * Typed wrapper that forwards everything to the supplied RowData unchanged, declaring it as
 * ContactsContract.Data row data.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class NameRowData extends DelegatingRowData<ContactsContract.Data> {

    public NameRowData(RowData nameRowData) {
        super(nameRowData);
    }

}
