/*
 * Turns a collection of entities into one insert operation per entity on the contacts data table,
 * each new row tied to a single raw contact. Each row's values combine three parts: a reference to
 * that raw contact, a SYNC2 value of zero, and the columns the entity itself maps to through
 * EntityRowDataFunction.
 */
package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.EntityRowDataFunction;
import com.meltarix.davsync.syncframework.model.Entity;

import java.util.AbstractCollection;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;

/**
 * Batch of operations inserting a data row for each of the given entities into the given raw contact.
 */
public final class InsertDataBatch extends DelegatingIterable<Operation<Data>>
{
    public InsertDataBatch(Table<Data> table, RowSnapshot<RawContacts> rawContacts, AbstractCollection<? extends Entity<?>> entities)
    {
        // One operation is mapped per element, so an empty entity collection gives an empty batch.
        // Data.RAW_CONTACT_ID is taken from the raw contact snapshot through Referring rather than
        // set as a literal id, and SYNC2 is written as 0 for every inserted row.
        super(new Mapped<>(entity -> new Insert<>(table, new Composite<Data>(new Seq<RowData<Data>>(new Referring<>(Data.RAW_CONTACT_ID, rawContacts), new IntegerRowData<>(Data.SYNC2, 0), EntityRowDataFunction.INSTANCE.value(entity)))), entities));
    }
}
