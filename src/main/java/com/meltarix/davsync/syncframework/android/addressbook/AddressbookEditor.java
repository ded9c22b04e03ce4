/*
 * Applies sync changes to the Android contacts store for an address book: subtreeEditor hands out
 * per-contact editors, and commit applies the queued operations and records the new sync token.
 * Contact ids are resolved through a cached map from each raw contact's id to its row. A known id
 * gets an ExistingContactEditor over its data rows, and an unknown one gets a NewContactEditor on
 * a virtual row. All editors share the one BasicOperationsQueue, so commit's flush applies
 * whatever they queued. Direct entity changes are rejected.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.content.OperationApplicationException;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.addressbook.backend.RawContactIds;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.ExistingContactEditor;
import com.meltarix.davsync.syncframework.android.contacts.NewContactEditor;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.carddav.CardDavSource;
import com.meltarix.davsync.syncservice.utils.MapCollected;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.AggregateContactsBatch;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.pair.Pair;
import org.dmfs.jems.pair.elementary.ValuePair;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

public final class AddressbookEditor implements TreeEditor<Addressbook> {

    /**
     * Built on the first value() call and then reused, so raw contacts stored after that point are
     * invisible to this editor instance.
     */
    public final Frozen contactCache;
    public final SyncContactsBackend backend;
    public final BasicOperationsQueue operationsQueue;

    public AddressbookEditor(SyncContactsBackend backend, BasicOperationsQueue operationsQueue) {
        // maps each raw contact's id (source id, falling back to sync2) to its row
        this.contactCache = new Frozen<>(new MapCollected<>(
                new RawContactIdFunction(),
                new RawContactIds(
                        new QueryRowSet<>(backend.rawContacts(), new MultiProjection<>(
                                "_id", "sourceid", "sync2"), new AnyOf<>()))));
        this.backend = backend;
        this.operationsQueue = operationsQueue;
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) {
        // This is an identity comparison, so only the Contact.TYPE instance itself qualifies.
        if (id.type() == Contact.TYPE) {
            // The lambda below uses this to turn each data row's values into an optional entity.
            RowDataEntityFunction dataRowDataEntityFunction = new RowDataEntityFunction(backend);
            Map map = (Map) contactCache.value();
            // A contact counts as existing only if its id was in the cached map when the map was
            // first built.
            if (map.get(id) != null) {
                RowSnapshot rowSnapshotId = (RowSnapshot) map.get(id);
                if (rowSnapshotId == null) {
                    throw new NoSuchElementException("No element for key \"" + id.toString() + "\" found");
                }
                // The editor gets its own frozen map from entity id to data row, built from this
                // raw contact's data rows. Rows for which RowDataEntityFunction yields no entity
                // are dropped by PresentValues.
                return (TreeEditor<V>) new ExistingContactEditor(
                        rowSnapshotId,
                        this.backend,
                        operationsQueue,
                        new Frozen<>(new MapCollected<Id<?>, RowSnapshot<?>>(HashMap::new, (Pair<Id<?>, RowSnapshot<?>> pair) -> pair.left(), Pair::right,
                                new PresentValues<>(new Mapped<>(
                                        (RowSnapshot<ContactsContract.Data> row) -> new org.dmfs.jems.optional.decorators.Mapped<>(
                                                (Entity<?> entity) -> (Pair<Id<?>, RowSnapshot<?>>) new ValuePair<Id<?>, RowSnapshot<?>>(entity.id(), row),
                                                dataRowDataEntityFunction.value(row.values())),
                                        new RawContactDataRows(this.backend.data(), FullDataProjection.INSTANCE, rowSnapshotId))))));
            }
            // Any other contact id gets an editor on a VirtualRowSnapshot of the raw contacts
            // table, which is not yet a stored row, together with the requested id.
            return (TreeEditor<V>) new NewContactEditor(new VirtualRowSnapshot<>(this.backend.rawContacts().table()),
                    this.backend,
                    operationsQueue,
                    (Id) id);
        }
        // Only contact subtrees are supported; every other id type is refused here.
        throw new IllegalArgumentException("Ids of type " + id.type().toString() + " are not supported by AndroidAddressbook");
    }

    @Override
    public void commit(String version, OnCommitCallback<Addressbook> onCommitCallback)
            throws OperationApplicationException, RemoteException {
        // Flushing before the token is stored means that if applying queued edits throws, the
        // token keeps its old value and AndroidAddressbook.version() still reports it.
        operationsQueue.flush();
        SyncContactsBackend backend = this.backend;
        // The stored value is read back by AndroidAddressbook.version().
        backend.syncState.set(CardDavSource.SYNC_TOKEN, version);
        // The manufacturer is matched without regard to case, so "SAMSUNG" and "samsung" both take
        // this path.
        if ("Samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            Timber.Forest.d("Aggregating contacts on Samsung device", new Object[0]);
            // enqueue the aggregation operations in batches of at most 100, each wrapped in a
            // Yieldable. No such contact enqueues nothing.
            for (Iterable<Operation<?>> batch : new AggregateContactsBatch(backend)) {
                operationsQueue.enqueue(batch);
            }
            // A second flush applies the aggregation batches just queued, so they run before the
            // callback reports the commit.
            operationsQueue.flush();
        }
        // The callback is optional; passing null skips the notification.
        if (onCommitCallback != null) {
            // This is reached only after both flushes and the token write succeed, since any
            // exception from them ends the method first.
            onCommitCallback.onCommit(Addressbook.ID, version);
        }

    }

    @Override
    public void delete() {
        // The address book root itself can never be deleted.
        throw new UnsupportedOperationException("Addressbooks can't be removed");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> void deleteEntity(Id<V> id) {
        // Address books hold contacts only as subtrees, so every direct entity change throws.
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> void putEntity(Entity<V> entity) {
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }

    @Override
    public void deleteEntity(HashId id) {
        // Deletion by HashId is refused in the same way as by Id.
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }
}
