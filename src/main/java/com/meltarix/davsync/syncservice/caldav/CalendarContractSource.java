/*
 * Serves as the local calendar side of a sync, working on the Android calendar provider rows that
 * belong to one account. `prepare` gives a fresh UID to each master event that has none. It then
 * copies UID and sync data from synced masters onto their not-yet-synced overrides, queuing all
 * writes on the shared `BasicOperationsQueue` and flushing it before returning. `directory` and
 * `changeSet` hand that same queue and `AndroidSyncDecorator` to the calendar collection objects,
 * and `commit` flushes whatever they enqueued. The expected call order is therefore `prepare`,
 * then `directory`/`changeSet`, then `commit`.
 */
package com.meltarix.davsync.syncservice.caldav;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection.AndroidCalendarCollection;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection.AndroidCalendarCollectionChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;
import com.meltarix.davsync.syncservice.utils.contentpal.UpdateUidOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.batches.Yieldable;
import org.dmfs.android.contentpal.operations.BulkUpdate;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.predicates.IdIn;
import org.dmfs.android.contentpal.predicates.In;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.SnapshotRowData;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.adapters.MapEntry;

public final class CalendarContractSource implements SyncSource<CalendarCollection>
{

    /**
     * Account whose synced calendar rows are read and written; also passed on to the collection
     * built in `directory`.
     */
    public final Account account;
    /**
     * Single queue shared by `prepare`, the change set and the directory, so `commit` flushes
     * their operations together.
     */
    public final BasicOperationsQueue queue;
    /**
     * Carries the account and provider client used for every query and for the objects handed out
     * by `directory` and `changeSet`.
     */
    public final AndroidSyncDecorator syncDecorator;


    public CalendarContractSource(Account account, ContentProviderClient provider)
    {
        this.account = account;
        queue = new BasicOperationsQueue(provider, 262144);
        syncDecorator = new AndroidSyncDecorator(account, provider);
    }


    @Override
    public void cleanup(XmlSyncState state)
    {
        // nothing to do
    }


    /**
     * Runs two passes over the provider. In the first, each master event found without a UID gets
     * its own `randomUUID`, because the lambda runs once per row. The `BulkUpdate` writes that UID
     * to the master row and to every row whose `original_id` refers to it, so a master and its
     * overrides end up sharing one UID. The second pass fills in overrides that still have no
     * `sync_data2`.
     */
    @Override
    public boolean prepare(Context context, XmlSyncState state, Bundle syncExtras, SyncResult syncResult)
            throws RemoteException, OperationApplicationException
    {

        // step 1: create a UID for all master events without one
        // @formatter:off
        Yieldable masters = new Yieldable<>(
                new Mapped<>(
                        row -> new UpdateUidOperation(
                                new BulkUpdate<>(new org.dmfs.android.contentpal.tables.Synced<>(
                                        account,
                                        new org.dmfs.android.calendarpal.tables.Events()),
                                        new CharSequenceRowData<>(UUID.randomUUID().toString(), "uid2445"),
                                        new AnyOf<>(
                                                new ReferringTo<>("_id", (RowSnapshot<?>) row),
                                                new ReferringTo<>("original_id", (RowSnapshot<?>) row)))),
                        new QueryRowSet<>(new Synced<>(syncDecorator.account,
                                new Events(syncDecorator.providerClient)),
                                new MultiProjection<>("_id"),
                                MASTER_EVENTS_WITHOUT_UID_PREDICATE)));
        // @formatter:on

        queue.enqueue(masters);

        // step 2: copy the UID and sync data of the master events to their overrides.

        // collect overrides that have not been synced yet
        Iterable<RowSnapshot<?>> unsyncedOverrides = new Frozen(new QueryRowSet<>(
                new Synced<>(
                        syncDecorator.account,
                        new Events(syncDecorator.providerClient)),
                new MultiProjection<>("_id", "original_id"),
                UNSYNCED_OVERRIDES_PREDICATE));

        // collect the ids of the master events of these overrides
        Collection<Long> masterIds = new HashSet<>();
        // Reads each override's `original_id` as a Long; the `HashSet` removes repeats, so three
        // overrides of master 7 yield the single id 7. `unsyncedOverrides` is walked a second time
        // further down when the `Put` operations are built.
        Iterator<Long> masterIdIterator = new org.dmfs.jems.iterator.decorators.Mapped<>(
                row -> row.values().data("original_id", Long::valueOf).value(),
                unsyncedOverrides.iterator());
        while (masterIdIterator.hasNext())
        {
            masterIds.add(masterIdIterator.next());
        }

        // collect the synced master events of these overrides by id
        Map<String, RowSnapshot<?>> uids = new HashMap<>();
        // Fetches only those masters among `masterIds` whose `sync_data2` is set. The overrides of
        // masters without sync data get no values copied in this run.
        for (RowSnapshot<?> snapshot : new QueryRowSet<>(
                new Synced<>(
                        syncDecorator.account,
                        new Events(syncDecorator.providerClient)),
                new MultiProjection<>(
                        "_id",
                        "uid2445",
                        "sync_data2",
                        "sync_data1"),
                new AllOf<>(
                        new IdIn<>(new In<>(
                                "_id",
                                masterIds)),
                        new NotNull<>("sync_data2"))))
        {
            // Keys are the `_id` read as text, which matches the text form of `original_id` used
            // for the lookup below; reading one side as a number would make every lookup miss.
            uids.put(snapshot.values().data("_id", s -> s).value(), snapshot);
        }

        // For each unsynced override, `MapEntry` looks up its master by `original_id`. When found,
        // the result is a `Put` that copies uid2445, sync_data2 and sync_data1 from the master
        // onto the override row; otherwise it is an empty optional. For example, an override with
        // `original_id` "7" gets master 7's values only if master 7 was collected above.
        Iterable overrideValuesToSet =
                new Mapped<>(
                        row -> new org.dmfs.jems.optional.decorators.Mapped<>(
                                master -> new Put<>(
                                        row,
                                        new SnapshotRowData<>(OVERRIDE_VALE_COPY_PROJECTION, master.values())),
                                new MapEntry<>(
                                        uids,
                                        row.values().data("original_id", s -> s).value())),
                        unsyncedOverrides);

        // `PresentValues` drops the empty optionals, so only overrides whose master was found
        // receive an operation.
        queue.enqueue(new Yieldable<>(new PresentValues<>(overrideValuesToSet)));
        // Writes every queued step-1 and step-2 operation before `prepare` returns true.
        queue.flush();
        return true;
    }


    @Override
    public ChangeSet changeSet(Directory directory, XmlSyncState state)
    {
        // Built on the shared queue, so its writes are held with the others until `commit`
        // flushes.
        return new AndroidCalendarCollectionChangeSet(queue, syncDecorator);
    }


    @Override
    public void commit() throws RemoteException, OperationApplicationException
    {
        // Sends the operations enqueued by the directory and change set since `prepare`.
        queue.flush();
    }


    @Override
    public Directory directory(XmlSyncState state)
    {
        return new AndroidCalendarCollection(account, syncDecorator, queue);
    }

    /**
     * Columns copied from a master to its overrides so both carry the same identity and sync data.
     */
    public static final MultiProjection OVERRIDE_VALE_COPY_PROJECTION =
            new MultiProjection<>("uid2445", "sync_data2", "sync_data1");

    /**
     * A master event is a row with no `original_id`; this selects those whose uid2445 is still
     * empty.
     */
    public static final AllOf MASTER_EVENTS_WITHOUT_UID_PREDICATE = new AllOf<>(
            new IsNull<>("uid2445"),
            new IsNull<>("original_id"));

    /**
     * An override (`original_id` set) counts as unsynced while its `sync_data2` is null.
     */
    public static final AllOf UNSYNCED_OVERRIDES_PREDICATE = new AllOf<>(
            new NotNull<>("original_id"),
            new IsNull<>("sync_data2"));
}
