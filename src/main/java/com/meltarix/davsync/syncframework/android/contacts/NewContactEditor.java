/*
 * Gathers the entities of a contact not yet stored on the device, then on commit queues one batch
 * that inserts the raw contact row followed by its data rows. putEntity splits a Uid entity from
 * the rest: the UID goes into the raw contact's SYNC2 column, and every other entity is collected
 * for the metadata and data rows. Entities must be put before commit, since commit is the step
 * that reads uid and the list. Commit only enqueues the operations on the shared queue; running
 * them is left to the queue's owner.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.OperationApplicationException;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.batches.InsertDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;

public final class NewContactEditor implements TreeEditor<Contact>
{
    public final VirtualRowSnapshot rowSnapshot;
    public final ContactsBackend backend;
    public final BasicOperationsQueue operationsQueue;
    public final Id<Contact> contactId;
    /**
     * Collects every non-Uid entity in the order putEntity received them; commit passes the same
     * list to both the metadata row and the data batch.
     */
    public final ArrayList<Entity<?>> entities = new ArrayList<Entity<?>>();
    /**
     * Stays null until a Uid entity is put; a later Uid entity replaces the earlier value.
     */
    public String uid;


    public NewContactEditor(VirtualRowSnapshot rowSnapshot, SyncContactsBackend backend, BasicOperationsQueue operationsQueue, Id<Contact> contactId)
    {
        this.rowSnapshot = rowSnapshot;
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        this.contactId = contactId;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void commit(String etag, OnCommitCallback<Contact> onCommitCallback) throws RemoteException, OperationApplicationException
    {
        // The metadata row combines the contact id, the etag given to commit and the collected
        // entities.
        MetaRowData defaultMetaRowData = new MetaRowData(contactId, etag, entities);
        // we insert the UID into SYNC2
        CharSequenceRowData<RawContacts> syncRowDateT = new CharSequenceRowData<>(uid, RawContacts.SYNC2);
        // When Build.MANUFACTURER matches one specific vendor, compared case-insensitively,
        // aggregation is suspended for the new raw contact; on every other device the platform
        // default mode is kept.
        int aggregationModeHint = "Samsung".equalsIgnoreCase(Build.MANUFACTURER) ? RawContacts.AGGREGATION_MODE_SUSPENDED : RawContacts.AGGREGATION_MODE_DEFAULT;
        IntegerRowData<RawContacts> aggregationModeRowData = new IntegerRowData<>(RawContacts.AGGREGATION_MODE, aggregationModeHint);
        RowData contactData = new Composite<>(new Seq<>(
                defaultMetaRowData,
                syncRowDateT,
                aggregationModeRowData));
        VirtualRowSnapshot snapshot = rowSnapshot;
        Put<RawContacts> contactPut = new Put<>(snapshot, contactData);
        // The cast holds for instances made by this class's constructor, which only accepts a
        // SyncContactsBackend.
        Table table = ((SyncContactsBackend) backend).data().table();
        // The Put and the data batch share one virtual snapshot, so the data rows can point at the
        // raw contact the Put creates in the same batch; the Put comes first, so that row exists
        // before its data rows.
        Iterable[] writeOperations = { new SingletonIterable<>(contactPut), new InsertDataBatch(table, snapshot, entities) };
        // Joined turns the two operation groups into one sequence in array order, and Yieldable
        // wraps that sequence before it is enqueued.
        operationsQueue.enqueue(new Yieldable(new Joined(new Seq<>(writeOperations))));
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Deleting a new contact is currently not supported by NewContactEditor");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Deleting an Entity is currently not supported by NewContactEditor");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Only an entity whose id equals Uid.ID is cast to Uid; every other entity is kept as is.
        if (Uid.ID.equals(entity.id()))
        {
            uid = ((Uid) entity).uid();
        }
        else
        {
            entities.add(entity);
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Contacts don't support subtrees.");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Deleting an Entity by its HashId is currently not supported by NewContactEditor");
    }
}
