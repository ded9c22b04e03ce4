package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract;

import java.util.UUID;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.jems.function.Function;

/**
 * A Function that maps a raw contact to a Put op that assigns a new random UUID to it.
 * The uid is stored in the sync2 column.
 */
public final class ContactUidPutFunction implements Function<RowSnapshot<ContactsContract.RawContacts>, Operation<ContactsContract.RawContacts>> {

    @Override
    public Operation<ContactsContract.RawContacts> value(RowSnapshot<ContactsContract.RawContacts> raw) {
        // Every call draws a fresh random UUID, so mapping the same row twice assigns two
        // different uids. Any existing SYNC2 value is overwritten.
        return new Put<>(raw, new CharSequenceRowData<>(UUID.randomUUID().toString(), ContactsContract.RawContacts.SYNC2));
    }
}
