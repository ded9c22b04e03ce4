/*
 * Builds the apply operation for a raw contact that has no SOURCE_ID. UnsyncedContactChangeSet is
 * identified by ContactIdSingle over the row. NewContactTransformationGenerator receives the row's
 * data entries, read through RawContactDataRows with the full projection, together with the row
 * and the shared queue. Unlike the modified-contact case, no stored hash ids are passed.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.ContactIdSingle;
import com.meltarix.davsync.syncframework.android.contacts.NewContactTransformationGenerator;
import com.meltarix.davsync.syncframework.android.contacts.UnsyncedContactChangeSet;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.jems.function.Function;

final class NewContactApplyFunction implements Function<RowSnapshot, ApplyChangeSetOperation<Addressbook, Contact>> {
    private final SyncContactsBackend backend;
    private final BasicOperationsQueue queue;

    public NewContactApplyFunction(final SyncContactsBackend backend, final BasicOperationsQueue queue) {
        this.backend = backend;
        this.queue = queue;
    }

    /**
     * This function is reached through MissingSourceIdPredicate in the generator. Because that
     * case is listed before DirtyPredicate, it also catches dirty rows without a SOURCE_ID, which
     * therefore are applied as new contacts. The editor callback is an empty lambda.
     */
    @Override
    public ApplyChangeSetOperation<Addressbook, Contact> value(final RowSnapshot rowSnapshot) {
        return new ApplyChangeSetOperation<Addressbook, Contact>(
                new UnsyncedContactChangeSet(
                        new ContactIdSingle(rowSnapshot),
                        new NewContactTransformationGenerator(
                                new RowDataEntityFunction(backend),
                                new RawContactDataRows(
                                        backend.data(),
                                        FullDataProjection.INSTANCE,
                                        rowSnapshot
                                ),
                                rowSnapshot,
                                queue
                        )
                ),
                editor -> { }
        );
    }
}
