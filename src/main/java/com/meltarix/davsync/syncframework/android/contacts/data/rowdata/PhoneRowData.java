/*
 * Typed wrapper that hands everything to the supplied RowData unchanged, while fixing its table
 * type to ContactsContract.Data.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class PhoneRowData extends DelegatingRowData<ContactsContract.Data> {

    public PhoneRowData(RowData phoneRowData) {
        super(phoneRowData);
    }

}
