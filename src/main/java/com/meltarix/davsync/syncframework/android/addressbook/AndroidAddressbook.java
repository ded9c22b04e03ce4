/*
 * Presents the Android contacts store as an address book tree whose children are contact
 * directories. A frozen map from each raw contact's id, derived by RawContactIdFunction, to its
 * row backs directory, directories, contains and iteration, so all of them see the rows as they
 * were at first use. Rows are wrapped in AndroidContactDirectory together with their data rows,
 * and the address book itself carries no entities. Changes go through transactions, which apply
 * tree operations to an AddressbookEditor sharing this object's backend and queue.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.AndroidContactDirectory;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.carddav.CardDavSource;
import com.meltarix.davsync.syncservice.utils.MapCollected;
import com.meltarix.davsync.syncservice.utils.contentpal.projections.DefaultRawContactsProjection;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.single.elementary.Frozen;

public final class AndroidAddressbook implements Addressbook {

    /**
     * Computed on the first value() call and then reused; its keys are UriId or StringId contact
     * ids.
     */
    public final Frozen contactRows;

    public final SyncContactsBackend backend;

    public final BasicOperationsQueue operationsQueue;

    public AndroidAddressbook(SyncContactsBackend backend, BasicOperationsQueue operationsQueue) {
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        // This map is separate from AddressbookEditor's cache, reads rows with
        // DefaultRawContactsProjection, and is frozen on its own first use.
        this.contactRows = new Frozen(new MapCollected(new RawContactIdFunction(),
                new QueryRowSet(backend.rawContacts(), new DefaultRawContactsProjection(),
                        new AnyOf<>())));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> Directory<V> directory(Id<V> id) {
        // This is an identity comparison against Contact.TYPE.
        if (id.type() == Contact.TYPE)
        {
            RowSnapshot rowSnapshot = (RowSnapshot) ((Map) contactRows.value()).get(id);
            // An id missing from the cached map, such as a contact added after first use, throws
            // NoSuchElementException.
            if (rowSnapshot == null)
            {
                throw new NoSuchElementException("The value of this Optional is not present.");
            }

            return (Directory<V>) new AndroidContactDirectory(
                    rowSnapshot
                    , new RawContactDataRows(backend.data(), FullDataProjection.INSTANCE, rowSnapshot)
                    , new RowDataEntityFunction(backend));
        }

        throw new IllegalArgumentException("Ids of type " + id.type().toString() + " are not supported by AndroidAddressbook");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type) {
        if (type == Contact.TYPE)
        {
            // Each cached row is mapped lazily to a directory as the iterator advances, in the
            // order of the map's values.
            return (Iterator<? extends Directory<V>>)(new Mapped(new ContactDirectoryFunction(this), ((Map) this.contactRows.value()).values().iterator()));
        }

        // Other types have no directories here.
        return (Iterator) EmptyIterator.instance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> Entity<V> entity(Id<V> id) {
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> Iterator<Entity<V>> entities(Type<V> type) {
        // For any type, the address book level has no entities.
        return (Iterator) EmptyIterator.instance();
    }

    @Override
    public <V> boolean contains(Id<V> id) {
        // This uses the same cached map as directory(), so contains(id) being true means
        // directory(id) will find a row.
        return ((Map) contactRows.value()).containsKey(id);
    }

    @Override
    public Id<Addressbook> id() {
        return Addressbook.ID;
    }

    @Override
    public String version() {
        // Returns the token that AddressbookEditor.commit stores under the same key.
        return backend.syncState.get(CardDavSource.SYNC_TOKEN);
    }

    @Override
    public Iterator<Id<?>> iterator() {
        return ((Map) this.contactRows.value()).keySet().iterator();
    }

    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Addressbook> treeTransformation) {
        // One AddressbookEditor is created per call and shared by every transaction of this
        // transformation, so all of them queue onto this object's operations queue, which commit
        // flushes.
        return new Mapped(new TreeOperationTransactionFunction(new AddressbookEditor(backend, operationsQueue)), treeTransformation);
    }
}
