/*
 * On each call to next, produces a tree transformation for the addressbook from the raw contacts
 * whose DIRTY or DELETED column equals 1. Each matching row is mapped through a switch of
 * predicates to one operation: a no-op for a deleted row without a SOURCE_ID, a delete for other
 * deleted rows, a new-contact apply for rows lacking a SOURCE_ID, a modified-contact apply for
 * dirty rows, and a no-op otherwise. The backend supplies the content URIs, and the one queue is
 * handed to every function that builds a writing operation.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.contentpal.projections.DefaultRawContactsProjection;

import java.util.Iterator;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * A generator for the {@link TreeTransformation} to be applied on the addressbook.
 */
public final class AndroidAddressbookChangeSetGenerator implements Generator<TreeTransformation> {

    /**
     * Shared with every function built in next, so their row reads and queued writes use the same
     * backend and the same queue.
     */
    private final SyncContactsBackend backend;
    private final BasicOperationsQueue queue;

    public AndroidAddressbookChangeSetGenerator(final SyncContactsBackend backend, final BasicOperationsQueue queue) {
        this.queue = queue;
        this.backend = backend;
    }

    @Override
    public TreeTransformation next() {
        // The cases overlap, so their listed order matters. A row with DELETED 1 and no SOURCE_ID
        // satisfies the first three predicates, and the no-op case comes first. A dirty row with
        // no SOURCE_ID satisfies both the missing-source-id and dirty predicates, and the
        // new-contact case precedes the dirty one. Rows with neither flag set are filtered out by
        // the query, so the Default case only catches rows that none of the cases match. The raw
        // Iterator cast bridges the row set's iterator type to the one Mapped expects.
        return new TreeTransformation.DelegatingTreeTransformation<Addressbook>(
                new Mapped<RowSnapshot, TreeOperation<Addressbook>>(new Switch<RowSnapshot, TreeOperation<Addressbook>>(
                        new Case<RowSnapshot, TreeOperation<Addressbook>>(rowSnapshot -> new NoOpTreeOperation<>(),
                                new DeletedWithoutSourceIdPredicate()),
                        new Case<RowSnapshot, TreeOperation<Addressbook>>(new DeleteOperationFunction(queue),
                                new DeletedPredicate()),
                        new Case<RowSnapshot, TreeOperation<Addressbook>>(new NewContactApplyFunction(backend, queue),
                                new MissingSourceIdPredicate()),
                        new Case<RowSnapshot, TreeOperation<Addressbook>>(new ModifiedContactApplyFunction(backend, queue),
                                new DirtyPredicate()),
                        new Default<RowSnapshot, TreeOperation<Addressbook>>(new NoOpTreeOperation<Addressbook>())),
                        (Iterator) new QueryRowSet<>(
                                backend.rawContacts(),
                                new DefaultRawContactsProjection(),
                                new AnyOf<>(
                                        new EqArg<>(RawContacts.DIRTY, 1),
                                        new EqArg<>(RawContacts.DELETED, 1)
                                )
                        ).iterator()
                )
        );
    }
}
