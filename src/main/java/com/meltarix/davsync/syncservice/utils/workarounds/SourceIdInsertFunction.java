/*
 * Maps a source id to an Insert operation on the view's table. The operation creates a raw contact
 * with that source id, empty SYNC1 to SYNC3, aggregation disabled and DELETED set to 1. Each call
 * builds a new operation, and the caller decides when to run it.
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.defaults.AccountSynced;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.elementary.Seq;

/**
 * Function to insert a transient contact with a given source ID. The contact is inserted as deleted and with aggregation disabled.
 */
public final class SourceIdInsertFunction implements Function<String, Operation<ContactsContract.RawContacts>> {

    /**
     * Provides the table the rows are inserted into.
     */
    private final AccountSynced synced;

    public SourceIdInsertFunction(AccountSynced synced) {
        this.synced = synced;
    }


    @Override
    public Operation<ContactsContract.RawContacts> value(String sourceId) {
        // Composite merges the row data into one insert. Because SOURCE_ID is set here, these
        // deleted rows do not match WipeTransientContactsBatch.TRANSIENT_CONTACTS_PREDICATE, which
        // requires a NULL source id.
        return new Insert<>(
                synced.table(),
                new Composite<>(
                        new Seq<>(
                                new CharSequenceRowData<RawContacts>(sourceId, RawContacts.SOURCE_ID),
                                new CharSequenceRowData<>("", RawContacts.SYNC1),
                                new CharSequenceRowData<>("", RawContacts.SYNC2),
                                new CharSequenceRowData<>("", RawContacts.SYNC3),
                                new IntegerRowData<RawContacts>(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DISABLED),
                                new IntegerRowData<RawContacts>(RawContacts.DELETED, 1))));
    }
}
