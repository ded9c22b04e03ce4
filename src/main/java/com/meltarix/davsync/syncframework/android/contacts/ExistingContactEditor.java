/*
 * Collects changes to one existing Android raw contact and turns them into one queued batch of
 * provider operations on commit. putEntity sorts each entity: a Uid is written to SYNC2 of the raw
 * contact row, an entity whose id matches an existing data row in indexedData becomes an update,
 * and any other entity becomes an insert. deleteEntity marks existing rows for removal. commit
 * writes the raw contact row (SYNC1 version, optional SYNC2 uid, property sync state), then runs
 * insert, update and delete batches. A prior delete() replaces all of that with one Delete of the
 * raw contact, so every change must be recorded before commit reads this state.
 */
package com.meltarix.davsync.syncframework.android.contacts;


import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.batches.DeleteDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.batches.InsertDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.batches.UpdateDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.PropertySyncStateRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.EntityRowDataFunction;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.IdNotInSetPredicate;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.HashSet;
import java.util.Map;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Distinct;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.MapEntry;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

public final class ExistingContactEditor implements TreeEditor<Contact> {

    private final RowSnapshot<RawContacts> contactRow;
    private final ContactsBackend backend;
    private final BasicOperationsQueue operationsQueue;

    /**
     * Existing data rows of the contact keyed by entity id. They decide whether putEntity updates
     * or inserts and which rows deleteEntity can remove.
     */
    private final Frozen<Map<Id<?>, RowSnapshot<?>>> indexedData;

    private final HashSet<RowSnapshot<?>> removedDataRows = new HashSet<>();
    /**
     * Ids removed through deleteEntity; they are left out of the property sync state written at
     * commit.
     */
    private final HashSet<Id<?>> removedIds = new HashSet<>();
    /**
     * Only entities whose id is a key of indexedData; newEntities holds all other non-Uid
     * entities.
     */
    private final HashSet<Entity<?>> updatedEntities = new HashSet<>();
    private final HashSet<Entity<?>> newEntities = new HashSet<>();

    /**
     * Stays absent unless a Uid entity was put; when present it adds the SYNC2 column to the raw
     * contact put.
     */
    private Optional<RowData<RawContacts>> uidUpdateRowData = Absent.absent();
    /**
     * Once delete() sets this, commit enqueues only this Delete and every other recorded change is
     * dropped.
     */
    private Optional<Operation<RawContacts>> deleteOperation = Absent.absent();


    public ExistingContactEditor(
            RowSnapshot<RawContacts> contactRow,
            SyncContactsBackend backend,
            BasicOperationsQueue operationsQueue,
            Frozen<Map<Id<?>, RowSnapshot<?>>> indexedData)
    {
        this.contactRow = contactRow;
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        this.indexedData = indexedData;
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void commit(final String version, @SuppressWarnings("unused") OnCommitCallback<Contact> onCommit)
            throws EditorException
    {
        // Wrapped in a Single so the put sequence is only built when no delete is pending. The
        // order is the raw contact put, then inserts, updates and deletes of data rows.
        final Single<Iterable> putOperations =
            () -> new Joined(
                new Seq(
                 new SingletonIterable<>(
                     new Put<RawContacts>(
                         contactRow,
                         new Composite(
                             new PresentValues(
                                 new Seq(
                                     new Present<>(new CharSequenceRowData<>(version, RawContacts.SYNC1))
                                    ,uidUpdateRowData
                                    ,new Present<>(new PropertySyncStateRowData(
                                         new Distinct(
                                             new Sieved(
                                                 new IdNotInSetPredicate(removedIds),
                                                 new Joined(
                                                     new Seq(
                                                          /* Ids of changed entities */
                                                         new Mapped(
                                                              new Function() {
                                                                  // The sync state ids are the ids of updated and new
                                                                  // entities plus existing row ids, minus removed ids,
                                                                  // without duplicates. For example, existing rows {a,
                                                                  // b}, updated a, new c and removed b give {a, c}.
                                                                  // The Uid never appears here because putEntity files
                                                                  // it separately.
                                                                  @Override
                                                                  public Object value(Object entity)
                                                                  {
                                                                      return ((Entity) entity).id();
                                                                  }
                                                              }
                                                             ,new Joined(
                                                                  new Seq(
                                                                       updatedEntities
                                                                      ,newEntities
                                                                  )
                                                              )
                                                         )
                                                        ,/* Ids of the existing data rows */
                                                         indexedData.value().keySet()
                                                     )
                                                 )
                                             )
                                         )
                                     ))
                                 )
                             )
                         )
                     )
                 )
                ,new InsertDataBatch(
                     backend.data().table()
                    ,contactRow
                    ,newEntities
                 )
                ,new UpdateDataBatch(new Mapped(
                     // Each updated entity is written to the existing data row that carries its id.
                     // putEntity only files entities whose id is a key of indexedData.
                     entity -> new Put<>((RowSnapshot) indexedData.value().get(((Entity) entity).id()),
                             EntityRowDataFunction.INSTANCE.value((Entity<?>) entity))
                    ,updatedEntities
                 ))
                ,new DeleteDataBatch(
                     new Mapped(row -> new Delete<>((RowSnapshot) row), removedDataRows)
                 )
                )
            );

        try
        {
            // Everything chosen above goes to the queue in one Yieldable. Provider failures from
            // enqueue are logged and rethrown as EditorException.
            operationsQueue.enqueue(
                    new Yieldable(deleteOperation.isPresent() ? new SingletonIterable<>(deleteOperation.value()) : putOperations.value()));
        }
        catch (OperationApplicationException | RemoteException e)
        {
            Timber.e(e, "Can't commit contact");
            throw new EditorException("Can't commit contact", e);
        }
    }


    @Override
    public void delete()
    {
        // Nothing is deleted here; the Delete is only recorded and runs when commit enqueues it,
        // and a repeated call just replaces it.
        deleteOperation = new Present<>(new Delete<>(contactRow));
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        // Records the requested id once an existing row is found; the row argument itself is not
        // used.
        Procedure<RowSnapshot<?>> dataRowTracker = new Procedure<RowSnapshot<?>>() {
            @Override
            public void process(RowSnapshot<?> value)
            {
                removedIds.add(id);
            }
        };

        // Ids without an existing data row are ignored, so no row is deleted and no id is
        // recorded.
        Optional<RowSnapshot<?>> dataRow = new MapEntry(indexedData.value(), id);
        if (dataRow.isPresent())
        {
            removedDataRows.add(dataRow.value());
            dataRowTracker.process(dataRow.value());
        }
    }


    @Override
    public void deleteEntity(@SuppressWarnings("unused") HashId id)
    {
        // Deletion by HashId always throws for this editor.
        throw new UnsupportedOperationException(
                "Deleting an Entity by its HashId is currently not supported by ContactEditor");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // An entity carrying Uid.ID must be a Uid, or the cast throws ClassCastException; its uid
        // goes to SYNC2 rather than into a data row.
        if (Uid.ID.equals(entity.id()))
        {
            uidUpdateRowData = new Present<>(new CharSequenceRowData<>(((Uid) entity).uid(), RawContacts.SYNC2));
        }

        else if (indexedData.value().containsKey(entity.id()))
        {
            // Written during commit with a Put on the existing data row that has the same id.
            updatedEntities.add(entity);
        }

        else
        {
            // Inserted during commit as a new data row of this raw contact.
            newEntities.add(entity);
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(@SuppressWarnings("unused") Id<V> id)
    {
        // Contacts have no subtrees, so this always throws.
        throw new UnsupportedOperationException("Contacts don't support subtrees.");
    }

}
