/*
 * Builds the apply-changes operation for a dirty raw contact that already has a SOURCE_ID. The
 * change set is identified through SourceIdSingle. ContactTransformationGenerator receives the
 * contact's data rows read with the full projection, the hash ids stored in SYNC3, the shared
 * queue and the row itself. The operation's editor callback does nothing.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.ContactTransformationGenerator;
import com.meltarix.davsync.syncframework.android.contacts.ModifiedContactChangeSet;
import com.meltarix.davsync.syncframework.android.contacts.SourceIdSingle;
import com.meltarix.davsync.syncframework.android.contacts.StringHashIdFunction;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;

import java.util.ArrayList;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.iterables.CsvIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.elementary.Collected;

final class ModifiedContactApplyFunction implements Function<RowSnapshot, ApplyChangeSetOperation<Addressbook, Contact>> {
    /**
     * The backend provides both the entity function and the data URI. The queue is passed on
     * unchanged to the transformation generator.
     */
    private final SyncContactsBackend backend;
    private final BasicOperationsQueue queue;

    public ModifiedContactApplyFunction(final SyncContactsBackend backend, final BasicOperationsQueue queue) {
        this.backend = backend;
        this.queue = queue;
    }

    /**
     * SYNC3 is split at each ':' by CsvIterable, and each piece is mapped by StringHashIdFunction.
     * Collected then gathers the results into an ArrayList. When SYNC3 is absent, the empty string
     * is split instead. RawContactDataRows is scoped by rowSnapshot, so only this raw contact's
     * data rows are read.
     */
    @Override
    public ApplyChangeSetOperation<Addressbook, Contact> value(final RowSnapshot rowSnapshot) {
        // colon separated hashes stored in the SYNC3 column, empty if not set
        final Optional<String> syncHashes = rowSnapshot.values().data(RawContacts.SYNC3, value -> value);
        // SYNC3 "a1:b2" yields the hash ids [a1, b2], as PropertySyncStateRowData writes them. This
        // generator takes queue before rowSnapshot, the reverse of NewContactTransformationGenerator,
        // so check the order when editing either.
        return new ApplyChangeSetOperation<Addressbook, Contact>(
                new ModifiedContactChangeSet(
                        new SourceIdSingle(rowSnapshot),
                        new ContactTransformationGenerator(
                                new RowDataEntityFunction(backend),
                                new RawContactDataRows(
                                        backend.data(),
                                        FullDataProjection.INSTANCE,
                                        rowSnapshot
                                ),
                                new Collected<>(
                                        ArrayList::new,
                                        new Mapped<>(new StringHashIdFunction(),
                                                new CsvIterable(
                                                        syncHashes.isPresent() ? syncHashes.value() : "", ':'
                                                )
                                        )
                                ),
                                queue,
                                rowSnapshot
                        )
                ),
                editor -> { }
        );
    }
}
