package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import androidx.media3.exoplayer.source.EmptySampleStream;

import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.ModifiedContactChangeSet;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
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
import org.dmfs.jems.single.elementary.Reduced;

/**
 * Builds the update of a raw contact that is already on the server and was changed locally. Along
 * with the data rows it passes the hashes from SYNC3, parsed into a list of longs.
 */
final class ModifiedContactApplyFunction implements Function<RowSnapshot, ApplyChangeSetOperation<Contact>> {
    private final SyncContactsBackend backend;
    private final BasicOperationsQueue queue;

    public ModifiedContactApplyFunction(final SyncContactsBackend backend, final BasicOperationsQueue queue) {
        this.backend = backend;
        this.queue = queue;
    }

    @Override
    public ApplyChangeSetOperation<Contact> value(final RowSnapshot rowSnapshot) {
        // colon separated hashes stored in the SYNC3 column, empty if not set
        final Optional<String> syncHashes = rowSnapshot.values().data(RawContacts.SYNC3, value -> value);
        // SYNC3 "12:34" yields [12, 34]. Every segment must parse with Long.parseLong, which
        // throws NumberFormatException on a non-numeric one. This constructor takes queue before
        // rowSnapshot, the reverse of UnsyncedContactChangeSet.ContactOperation, so check the
        // order when editing either.
        return new ApplyChangeSetOperation<>(
                new ModifiedContactChangeSet(
                        new ModifiedContactChangeSet.ContactFilter(rowSnapshot),
                        new ModifiedContactChangeSet.ContactOperation(
                                new RowDataEntityFunction(backend),
                                new RawContactDataRows(
                                        backend.data(),
                                        FullDataProjection.INSTANCE,
                                        rowSnapshot
                                ),
                                new Collected<>(
                                        new Reduced<>(
                                                () -> new ArrayList<Long>(),
                                                (hashes, hash) -> {
                                                    // The accumulator is a new mutable ArrayList for
                                                    // each reduction. Adding to it and returning the
                                                    // same instance keeps the hashes in the order stored
                                                    // in SYNC3.
                                                    hashes.add(hash);
                                                    return hashes;
                                                },
                                                new Mapped<>(Long::parseLong,
                                                        new CsvIterable(
                                                                syncHashes.isPresent() ? syncHashes.value() : "", ':'
                                                        )
                                                )
                                        )
                                ),
                                queue,
                                rowSnapshot
                        )
                ),
                new EmptySampleStream()
        );
    }
}
