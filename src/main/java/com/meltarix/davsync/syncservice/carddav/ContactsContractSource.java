/*
 * Connects the Android contacts provider, for one account, to the address book sync. prepare runs
 * first: it removes transient raw contacts, assigns contact UIDs, deletes groups flagged as
 * deleted and copies group titles into source ids. It then stops if ten or more local contacts are
 * flagged deleted. On Samsung devices it finally reinserts source ids held in the sync state.
 * directory and changeSet wrap a fresh SyncContactsBackend around the same client. commit titles
 * untitled groups and updates photo hashes, and cleanup hands the raw contacts to
 * SaveSourceIdsProcedure. Every write goes through the single operations queue created in the
 * constructor.
 */
package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.AndroidAddressbook;
import com.meltarix.davsync.syncframework.android.addressbook.AndroidAddressbookChangeSet;
import com.meltarix.davsync.syncframework.android.addressbook.AndroidAddressbookChangeSetGenerator;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.defaults.AccountSynced;
import com.meltarix.davsync.syncframework.defaults.UpdatePhotoHashOperations;
import com.meltarix.davsync.syncframework.defaults.PhotoHashPutFunction;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.utils.ShowTooManyDeletesProc;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.AssignContactUidsBatch;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.ContactUidPutFunction;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.WipeTransientContactsBatch;
import com.meltarix.davsync.syncservice.utils.workarounds.ExistingSourceIds;
import com.meltarix.davsync.syncservice.utils.workarounds.RestoreSourceIdsProcedure;
import com.meltarix.davsync.syncservice.utils.workarounds.SourceIdInsertFunction;
import com.meltarix.davsync.syncservice.utils.workarounds.SaveSourceIdsProcedure;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;

import java.util.Collections;
import java.util.List;

import org.dmfs.android.contactspal.views.Data;
import org.dmfs.android.contactspal.views.Groups;
import org.dmfs.android.contactspal.views.RawContacts;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.BulkDelete;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.predicates.Empty;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.EqCol;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.projections.IdProjection;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.iterables.EmptyIterable;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;

import timber.log.Timber;

public final class ContactsContractSource implements SyncSource<Addressbook>
{
    /**
     * Matches raw contacts whose deleted column equals 1. prepare uses it both to count pending
     * local deletions and to bulk delete them when the user chose to discard them.
     */
    public static final EqArg DELETED_RAWCONTACTS_PREDICATE = new EqArg<>("deleted", 1);
    public final ContentProviderClient providerClient;
    /**
     * Shared by every step of this source and by the directory and change set built from it, so
     * work enqueued by any of them is applied by the next flush.
     */
    public final BasicOperationsQueue operationsQueue;

    public final Account account;

    /**
     * The queue writes through the same provider client that every query in this class reads from.
     */
    public ContactsContractSource(Account account, ContentProviderClient providerClient) throws RemoteException
    {
        this.providerClient = providerClient;
        this.account = account;
        operationsQueue = new BasicOperationsQueue(providerClient, 400 * 1024);
    }

    @Override
    public ChangeSet changeSet(Directory localContacts, XmlSyncState state) throws RemoteException
    {
        SyncContactsBackend backend = new SyncContactsBackend(providerClient, account, state);
        return new AndroidAddressbookChangeSet(() -> Addressbook.ID, new AndroidAddressbookChangeSetGenerator(backend, operationsQueue));
    }

    @Override
    public void cleanup(XmlSyncState state)
    {
        SaveSourceIdsProcedure procedure = new SaveSourceIdsProcedure(new AccountSynced<>(account, new RawContacts(providerClient)));
        procedure.process(state);
    }

    @Override
    public void commit() throws RemoteException, OperationApplicationException
    {
        // give groups without a title their source id as title and make them visible
        Iterable updateTitles = new Mapped<>(new Function<RowSnapshot, Put>()
        {
            @Override
            public Put value(RowSnapshot rowSnapshot)
            {
                // A group without a source id gets an empty title. For example, sourceid "Friends"
                // with a null title becomes title "Friends" and group_visible 1.
                Optional sourceIdOptional = rowSnapshot.values().data("sourceid", value -> value);
                CharSequence sourceId = (CharSequence) (sourceIdOptional.isPresent() ? sourceIdOptional.value() : "");
                Composite format = new Composite(
                        new Seq<RowData>(
                                new CharSequenceRowData<>(sourceId, "title"),
                                new IntegerRowData<>("group_visible", 1))
                );
                return new Put<>(rowSnapshot, format);
            }
        }, new QueryRowSet<>(
                new AccountSynced<>(account, new Groups(providerClient)),
                new MultiProjection<>("_id", "sourceid", "title"),
                new IsNull<>("title")));
        // Only the account's groups whose title is null are selected, so a group keeps any title
        // it already has.
        operationsQueue.enqueue(updateTitles);

        // The group updates are applied before the photo hash pass is queued.
        operationsQueue.flush();

        // Selects the account's photo data rows that hold photo data in data15 but have no
        // data_sync3 value. PhotoHashPutFunction turns each row into a Put, and
        // UpdatePhotoHashOperations wraps them for the queue.
        Iterable updatePhotoHashes = new Mapped<>(new PhotoHashPutFunction(),
                new QueryRowSet<>(
                        new Synced<>(account, new Data(providerClient)),
                        new MultiProjection<>("_id", "data15", "data_sync2"),
                        new AllOf<>(
                                new AccountEq<>(account),
                                new EqArg<>("mimetype", "vnd.android.cursor.item/photo"),
                                new IsNull<>("data_sync3"),
                                new NotNull<>("data15"))));
        operationsQueue.enqueue(new UpdatePhotoHashOperations(updatePhotoHashes));

        operationsQueue.flush();
    }

    @Override
    public Directory directory(XmlSyncState state) throws RemoteException
    {
        // Builds a new backend on each call, reading the given state, while sharing this source's
        // queue.
        return new AndroidAddressbook(new SyncContactsBackend(providerClient, account, state), operationsQueue);
    }

    @Override
    public boolean prepare(Context context, XmlSyncState state, Bundle userData, SyncResult syncResult) throws RemoteException, OperationApplicationException
    {
        /* delete all transient contacts */
        operationsQueue.enqueue(new WipeTransientContactsBatch(new Mapped<>((RowSnapshot<ContactsContract.RawContacts> row) -> new Delete<>(row), new QueryRowSet<>(
                new AccountSynced<>(account, new RawContacts(providerClient)),
                new IdProjection<>(),
                WipeTransientContactsBatch.TRANSIENT_CONTACTS_PREDICATE))));

        /* assign UIDs to contacts without one */
        operationsQueue.enqueue(new AssignContactUidsBatch(
                new Mapped<>(
                        new ContactUidPutFunction(),
                        new QueryRowSet<>(
                                new AccountSynced<>(account, new RawContacts(providerClient)),
                                new IdProjection<>(),
                                new Empty<>(new AnyOf<>(
                                        new IsNull<>("sync2"),
                                        new EqArg<>("sync2", "")
                                ))
                        )
                )));
        // Applies the removal of transient contacts and the UID assignment before any group is
        // processed.
        operationsQueue.flush();

        /* process groups which are marked as deleted */
        operationsQueue.enqueue(
                new Joined<>(
                    new Mapped<>(
                            (RowSnapshot<ContactsContract.Groups> group) -> new SingletonIterable<>(new Delete<>(group)),
                            new QueryRowSet<>(
                                    new AccountSynced<>(account, new Groups(providerClient)),
                                    new MultiProjection<>("_id", "sourceid"),
                                    new Not<>(new EqArg<>("deleted", 0))))));

        /*
         * process groups which have no source id or don't match the column comparison
         */
        operationsQueue.enqueue(
                new Joined<>(
                    new Mapped<>(
                            (RowSnapshot<ContactsContract.Groups> group) -> new SingletonIterable<>(new Put<>(group,
                                    new CharSequenceRowData<>(new Backed<>(group.values().data("title", title -> title), "").value(), "sourceid"))),
                            new QueryRowSet<>(
                                    new AccountSynced<>(account, new Groups(providerClient)),
                                    new MultiProjection<>("_id", "sourceid", "title"),
                                    new AnyOf<>(
                                            new IsNull<>("sourceid"),
                                            new Not<>(new EqCol<>("sourceid", "title"))
                                    )
                            ))
        ));
        // Two group passes were queued before this flush. Groups whose deleted column is anything
        // but 0 are deleted. Groups whose sourceid is null or differs from their title get the
        // title, or "" if it is absent, as their sourceid. For example, title "Work" with sourceid
        // null becomes sourceid "Work".
        operationsQueue.flush();

        // Counts the account's raw contacts flagged deleted by walking the query rows one by one.
        int deletions = 0;
        for (Object ignored : new QueryRowSet<>(new AccountSynced<>(account, new RawContacts(providerClient)), new IdProjection<>(), DELETED_RAWCONTACTS_PREDICATE))
        {
            ++deletions;
        }
        // The threshold is inclusive: 9 flagged contacts pass silently, while 10 need either the
        // override or the discard flag.
        if(deletions >= 10)
        {
            Timber.i("Too many deleted contacts: %s", deletions);
            // With deletions_override set, the deletions stay in place and the sync goes on as
            // usual.
            if(userData.getBoolean("deletions_override", false))
            {
                Timber.i("Overridden by user, proceeding with sync");
            }
            else
            {
                // With neither flag set, the stats record the deletion count and one IO exception,
                // the user is shown the too-many-deletes notice, and prepare stops.
                if(!userData.getBoolean("discard_deletions", false))
                {
                    Timber.i("Notifying user");
                    syncResult.stats.numDeletes = deletions;
                    syncResult.stats.numIoExceptions = 1;
                    new ShowTooManyDeletesProc(account, syncResult.stats.numDeletes, new Android15ActivityOptionsProvider())
                            .process(context);
                    return false;
                }
                else
                {
                    Timber.i("Discarding local deletions");
                    // With discard_deletions set, the flagged rows are removed locally in a single
                    // bulk delete and the stored sync token is cleared; both take effect at the
                    // final flush.
                    operationsQueue.enqueue(
                            new SingletonIterable<>(
                                    new BulkDelete<>(
                                            new AccountSynced<>(account, new RawContacts(providerClient)).table(),
                                            DELETED_RAWCONTACTS_PREDICATE)));
                    state.set(CardDavSource.SYNC_TOKEN, null);
                }
            }
        }

        // Stays empty on every device but Samsung, so RestoreSourceIdsProcedure is still queued
        // but gets no inserts.
        Iterable op;
        // restore source ids on Samsung devices
        if("Samsung".equalsIgnoreCase(Build.MANUFACTURER))
        {
            // Null when the state holds no stored ids, which the diff below treats as an empty
            // list.
            List<String> storedSourceIds = state.get(CardDavSource.SOURCE_IDS);
            // Diff pairs stored and existing source ids using String::compareTo, and the existing
            // ids come sorted by sourceid from the query. DiffMap keeps only ids that are stored
            // but no longer exist. For example, stored [a, b, c] against existing [a, c] yields
            // only b, which SourceIdInsertFunction maps into an insert.
            op = new Mapped<>(new SourceIdInsertFunction(new AccountSynced<>(account, new RawContacts(providerClient))),
                    new PresentValues<>(new Mapped<>(new DiffMap<>(
                            (String stored, String existing) -> Absent.<String>absent(),
                            (String stored) -> new Present<>(stored),
                            (String existing) -> Absent.<String>absent()),
                            new Diff<>(storedSourceIds == null ? Collections.<String>emptyList() : storedSourceIds,
                                new ExistingSourceIds(
                                    new PresentValues<>(
                                            new Mapped<>(
                                                    (RowSnapshot<ContactsContract.RawContacts> row) -> row.values().data("sourceid", sourceId -> sourceId),
                                            new QueryRowSet<>(
                                            new Sorted<>("sourceid", new AccountSynced<>(account, new RawContacts(providerClient))),
                                            new MultiProjection<>("sourceid"),
                                                    new AnyOf<>())))
                            ), String::compareTo))));
        }
        else
        {
            op = EmptyIterable.instance();
        }
        // Queued after the deletion handling, so any discarded raw contacts are already gone when
        // the ids are restored.
        operationsQueue.enqueue(new RestoreSourceIdsProcedure(op));

        // Applies the bulk delete, if any, and the source id restore; prepare then reports that
        // the sync may go on.
        operationsQueue.flush();
        return true;
    }
}
