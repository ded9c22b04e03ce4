/*
 * Produces, on each next() call, a tree transformation for one raw contact, built from its data
 * rows, its row snapshot and an operations queue passed to the constructor. Applying the
 * transformation puts the converted data entities, then the UID entity, and then commits. The
 * commit callback gets the id and etag and enqueues one batch of row writes instead of writing
 * them directly. The iterables are lazy Mapped views, so the rows are walked whenever a view is
 * iterated, not when next() creates it.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUid;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.Throw;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;

/**
 * Each next() builds a transformation of an existing raw contact. It puts every entity from its
 * data rows plus the UID. On commit it writes metadata to the raw contact and updates DATA_SYNC2
 * on every data row.
 */
public final class NewContactTransformationGenerator implements Generator<TreeTransformation<Contact>>
{

    /**
     * The raw contact's data rows. They are walked for the entity puts, again for the metadata,
     * and again for the SYNC2 puts.
     */
    private final RawContactDataRows rows;
    /**
     * Maps a data row's values to an optional entity. PresentValues drops the rows it yields
     * nothing for, both at put and at commit.
     */
    private final RowDataEntityFunction conversionFunction;
    /**
     * The raw contact row itself: its values give the UID entity, and it is the row the metadata
     * Put writes.
     */
    private final RowSnapshot snapshot;
    /**
     * The commit callback only enqueues into this queue, so when the writes reach the provider
     * depends on the queue.
     */
    private final BasicOperationsQueue queue;


    public NewContactTransformationGenerator(RowDataEntityFunction function, RawContactDataRows rows, RowSnapshot snapshot, BasicOperationsQueue queue)
    {
        this.conversionFunction = function;
        this.rows = rows;
        this.snapshot = snapshot;
        this.queue = queue;
    }


    /**
     * Each call builds a fresh transformation over the same fields, so applying two of them would
     * enqueue the commit batch twice.
     */
    @Override
    public TreeTransformation<Contact> next()
    {
        // Rows for which the conversion yields no entity are skipped.
        Iterable<Entity<?>> entityData = new PresentValues<>(new Mapped<>(conversionFunction, new Mapped<>((RowSnapshot<ContactsContract.Data> row) -> row.values(), rows)));
        // CompositeOperation receives the three operations in Seq order, so the commit follows
        // both puts. In the enqueued batch, each row's SYNC2 is set to its DATA_VERSION plus one;
        // for example, a row at version 4 gets SYNC2 5.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new CompositeOperation<>(
                        new Seq<TreeOperation<Contact>>(
                                new PutEntityOperation<>(entityData),
                                new PutEntityOperation<Contact>(new AndroidUid(snapshot.values())),
                                new CommitOperation<>(new OnCommitCallback.OnCommit<>((id, etag) ->
                                {
                                    // The metadata lists the entities of the contact's data rows.
                                    MetaRowData metaRowData = new MetaRowData(id, etag, new PresentValues<>(new Mapped<>((RowSnapshot<ContactsContract.Data> row) -> conversionFunction.value(row.values()), rows)));
                                    // The raw contact put precedes the data row updates, all in
                                    // one yieldable batch.
                                    queue.enqueue(new Yieldable(new Joined(new Seq<>(
                                            new SingletonIterable<>(
                                                    new Put<>(
                                                            snapshot,
                                                            metaRowData)),
                                            new Mapped<>( // store the incremented data version in data_sync2
                                                    (RowSnapshot<ContactsContract.Data> row) ->
                                                            new Put<ContactsContract.Data>(
                                                                    row,
                                                                    new IntegerRowData<>(
                                                                            ContactsContract.Data.SYNC2,
                                                                            row.values().data(ContactsContract.Data.DATA_VERSION, Integer::valueOf).value() + 1)),
                                                    rows)))));
                                }, new Throw<>())))));
    }
}
