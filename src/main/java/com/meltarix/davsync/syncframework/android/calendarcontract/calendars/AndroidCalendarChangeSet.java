/*
 * Turns the dirty and deleted event rows of one synced calendar into a lazy series of event change
 * set operations, and says how each result is written back. treeTransformation splits the
 * calendar's events into three groups: events with no sync id yet (no SYNC_DATA2), changed events
 * that have a sync id, and deleted events that have a sync id. It wraps each event's rows in an
 * ApplyChangeSetOperation. Each operation's commit callback enqueues row updates or deletions on
 * the shared queue, either directly or through BulkDeleteProcedure and YieldPutEventMetaProcedure.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidSyncedEventChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.projections.FullEventProjection;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.IsDeleted;
import com.meltarix.davsync.syncframework.defaults.IsDirty;
import com.meltarix.davsync.syncframework.defaults.PutEventMeta;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.Comparator;
import java.util.Iterator;

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.In;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Clustered;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterator.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;

public final class AndroidCalendarChangeSet implements ChangeSet<Calendar> {

    /**
     * Columns read from the rows of deleted events: _ID keeps those rows out of dirtyRows, DELETED
     * is read along with them, SYNC_DATA2 groups them by sync id, and the deleted-event operation
     * takes SYNC_DATA1 from the first row of each event.
     */
    public static final MultiProjection DELETED_EVENT_PROJECTION = new MultiProjection<>(CalendarContract.Events._ID, CalendarContract.Events.DELETED, CalendarContract.Events.SYNC_DATA2, CalendarContract.Events.SYNC_DATA1);

    /**
     * Shared operations queue: every commit callback, including the two procedure classes,
     * enqueues its updates and deletions here instead of writing to the provider itself.
     */
    public final BasicOperationsQueue queue;
    public final RowSnapshot<CalendarContract.Calendars> calendarRow;
    /**
     * Supplies the account and provider client for the event queries, and is passed on to every
     * AndroidSyncedEventChangeSet.
     */
    public final AndroidSyncDecorator viewFactory;

    /**
     * The constructor only stores its arguments; all queries are built in treeTransformation.
     */
    public AndroidCalendarChangeSet(BasicOperationsQueue queue, AndroidSyncDecorator viewFactory, RowSnapshot<CalendarContract.Calendars> calendarRow) {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.calendarRow = calendarRow;
    }

    @Override
    public Id<Calendar> id() {
        // The calendar's _SYNC_ID becomes the id; value() is called on it without a presence
        // check, so the calendar row must carry one.
        return new StringId<>(Calendar.TYPE, calendarRow.values().data(CalendarContract.Calendars._SYNC_ID, s -> s).value());
    }

    @Override
    public TreeTransformation<Calendar> treeTransformation() {
        // Deleted events are resolved before dirty rows. Deleted master rows (ORIGINAL_ID null)
        // that have a SYNC_DATA2 are grouped by it, and each group is queried again for every row
        // with those sync ids, deleted or not, which also pulls in the event's exceptions. The
        // _IDs of those rows are then kept out of dirtyRows, so each row is handled by one
        // operation only: as part of a deleted event, or as a new or changed one.
        Account account = viewFactory.account;
        // dirtyRows is iterated twice, once for rows without a sync id and once for rows with one.
        // Freezing keeps both passes on the same rows. Sorting by SYNC_DATA2 places the rows of
        // one sync id next to each other for the sync id clusterings.
        ContentProviderClient providerClient = viewFactory.providerClient;

        // all events in the underlying calendar, sorted by sync id
        Sorted events = new Sorted<>(CalendarContract.Events.SYNC_DATA2, new CalendarScoped(calendarRow, new Synced<>(account, new Events(providerClient))));

        // deleted rows which are not exceptions of a recurring event
        Frozen deletedRows = new Frozen<>(new QueryRowSet<>(events, DELETED_EVENT_PROJECTION,
                new AllOf<>(new IsNull<>(CalendarContract.Events.ORIGINAL_ID), new IsDeleted())));

        // deleted rows with sync id
        Sieved deletedRowsWithSyncId = new Sieved<>(
                row -> ((RowSnapshot) row).values().data(CalendarContract.Events.SYNC_DATA2, s -> s).isPresent(),
                deletedRows);

        // deleted rows clustered by sync id
        Clustered deletedClusters = new Clustered<>(
                new By<>(row -> (String) ((RowSnapshot) row).values().data(CalendarContract.Events.SYNC_DATA2, s -> s).value()),
                deletedRowsWithSyncId);

        // all rows of each deleted event
        Mapped deletedEventRows = new Mapped<>(
                cluster -> new QueryRowSet<>(events, DELETED_EVENT_PROJECTION,
                        new In<>(CalendarContract.Events.SYNC_DATA2, new Mapped<>(new SyncData2Function(), (Iterable) cluster))),
                deletedClusters);

        // the row ids of all deleted events
        Mapped deletedIds = new Mapped<>(
                row -> (String) ((RowSnapshot) row).values().data(CalendarContract.Events._ID, s -> s).value(),
                new Joined<>(deletedEventRows));

        // dirty or deleted rows which don't belong to one of the deleted events
        Frozen dirtyRows = new Frozen<>(new QueryRowSet<>(events, new FullEventProjection(),
                new AllOf<>(
                        new Not<>(new In<>(CalendarContract.Events._ID, deletedIds)),
                        new AnyOf<>(new IsDirty(new EqArg<>(CalendarContract.Events.DIRTY, "1")), new IsDeleted()))));

        // dirty rows without sync id, sorted and clustered by the id of their master event
        Comparator masterIdOrder = new By<>(row -> {
            // the original id if present, otherwise the row's own id
            RowSnapshot snapshot = (RowSnapshot) row;
            // Grouping key: an exception holds its master's _ID in ORIGINAL_ID, so a master with
            // _ID 7 and an exception with _ID 9 and ORIGINAL_ID 7 both map to 7 and end up in one
            // cluster.
            Optional originalId = snapshot.values().data(CalendarContract.Events.ORIGINAL_ID, s -> s);
            // The same comparator sorts and then clusters, so each master sits next to its
            // exceptions; keys compare as strings, which is enough because only equal keys need to
            // stay together.
            return (String) (originalId.isPresent() ? originalId.value() : snapshot.values().data(CalendarContract.Events._ID, s -> s).value());
        });
        // Events without a sync id pass null where synced events pass their SYNC_DATA1. On commit,
        // YieldPutEventMetaProcedure writes the resulting id and string to every row of the
        // cluster.
        Iterator newEvents = new org.dmfs.jems.iterator.decorators.Mapped<>(
                cluster -> {
                    Iterable rows = (Iterable) cluster;
                    return new ApplyChangeSetOperation<>(
                            new AndroidSyncedEventChangeSet(queue, viewFactory, rows),
                            (String) null,
                            new OnCommitCallback.OnCommit(new YieldPutEventMetaProcedure(this, rows)));
                },
                new org.dmfs.jems.iterator.decorators.Clustered<>(
                        masterIdOrder,
                        new org.dmfs.jems2.iterable.Sorted<>(masterIdOrder, new Sieved<>(
                                row -> !((RowSnapshot) row).values().data(CalendarContract.Events.SYNC_DATA2, s -> s).isPresent(),
                                dirtyRows)).iterator()));

        // dirty rows with sync id, clustered by sync id
        Iterator dirtyEvents = new org.dmfs.jems.iterator.decorators.Mapped<>(
                cluster -> {
                    // Each cluster holds the dirty or deleted rows of one synced event, master and
                    // exceptions alike; only the first row's SYNC_DATA1 is read and passed on for
                    // the whole event.
                    Iterable rows = (Iterable) cluster;
                    Iterator rowIterator = rows.iterator();
                    // On commit each row of the cluster is handled on its own: rows marked deleted
                    // are deleted, and every other row gets the new id and etag, with NullSafe
                    // turning a null etag into an absent value.
                    return new ApplyChangeSetOperation<>(
                            new AndroidSyncedEventChangeSet(queue, viewFactory, rows),
                            (String) ((RowSnapshot) (rowIterator.hasNext() ? new Present(rowIterator.next()) : Absent.absent()).value())
                                    .values().data(CalendarContract.Events.SYNC_DATA1, s -> s).value(),
                            new OnCommitCallback.OnCommit((id, etag) -> queue.enqueue(new Mapped<>(
                                    new Switch<>(
                                            // deleted rows are removed
                                            new Case<>(
                                                    (Function<Object, Object>) row -> new Delete<>((RowSnapshot) row),
                                                    (org.dmfs.jems.predicate.Predicate<Object>) row -> {
                                                        // DELETED maps to true only for the text "1"; any
                                                        // other value counts as not deleted.
                                                        Optional deleted = ((RowSnapshot) row).values()
                                                                .data(CalendarContract.Events.DELETED, value -> "1".equals(value));
                                                        // A row with no DELETED value yields false, so it
                                                        // falls through to the Default case and is updated
                                                        // instead of deleted.
                                                        return (Boolean) (deleted.isPresent() ? deleted.value() : Boolean.FALSE);
                                                    }),
                                            // all other rows get the new sync meta data
                                            new Default<>(
                                                    row -> new PutEventMeta((RowSnapshot) row, id, new NullSafe<>(etag)))),
                                    rows))));
                },
                new org.dmfs.jems.iterator.decorators.Clustered<>(
                        new By<>(row -> (String) ((RowSnapshot) row).values().data(CalendarContract.Events.SYNC_DATA2, s -> s).value()),
                        new org.dmfs.iterators.decorators.Sieved<>(
                                row -> ((RowSnapshot) row).values().data(CalendarContract.Events.SYNC_DATA2, s -> s).isPresent(),
                                dirtyRows.iterator())));

        // deleted events
        Iterator deletedEvents = new org.dmfs.jems.iterator.decorators.Mapped<>(
                eventRows -> {
                    // Each element of deletedEventRows is one event's full row set as queried
                    // again by sync id, so it can include rows that are not themselves marked
                    // deleted.
                    Iterable rows = (Iterable) eventRows;
                    Iterator rowIterator = rows.iterator();
                    // The whole row set is deleted on commit through BulkDeleteProcedure, which
                    // ignores the id and string it is given; the second argument again comes from
                    // the first row's SYNC_DATA1.
                    return new ApplyChangeSetOperation<>(
                            new AndroidSyncedEventChangeSet(queue, viewFactory, rows),
                            (String) ((RowSnapshot) (rowIterator.hasNext() ? new Present(rowIterator.next()) : Absent.absent()).value())
                                    .values().data(CalendarContract.Events.SYNC_DATA1, s -> s).value(),
                            new OnCommitCallback.OnCommit(new BulkDeleteProcedure(this, rows)));
                },
                deletedEventRows.iterator());

        // Serialized runs the three lazy streams in turn: new events first, then changed synced
        // events, then deleted events.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Serialized<>(newEvents, dirtyEvents, deletedEvents));
    }

}
