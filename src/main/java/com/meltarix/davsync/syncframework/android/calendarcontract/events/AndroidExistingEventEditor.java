/*
 * Edits one existing event row of the Android calendar provider for the sync framework. delete()
 * only sets a flag. The row is actually removed during commit, which enqueues a delete of the
 * event together with a bulk delete of synced event rows whose original_id refers to it.
 * subtreeEditor hands out one instance editor per id and caches them in instances; every editor
 * shares the same operations queue. Entity operations are rejected, and commit reports the event
 * id and version to the callback.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidExistingInstanceEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.HashMap;

import org.dmfs.android.calendarpal.tables.Events;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.BulkDelete;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.iterable.decorators.Frozen;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.First;

/**
 * An {@link TreeEditor} to edit existing events.
 *
 */
public final class AndroidExistingEventEditor implements TreeEditor<Event>
{
    /**
     * Instance editors keyed by the Id passed to subtreeEditor, so repeated requests for an equal
     * id get the same editor and its pending changes.
     */
    public final HashMap<Object, TreeEditor<?>> instances = new HashMap<>();
    public final AndroidSyncDecorator syncDecorator;
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;
    public final RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot;
    /**
     * The one queue that this editor and every instance editor it creates enqueue their operations
     * on.
     */
    public final BasicOperationsQueue queue;
    /**
     * Set by delete() and read only in commit, so a deletion takes effect only if delete() is
     * called before commit.
     */
    public boolean deleted;
    /**
     * Not used here; it is passed unchanged to each instance editor.
     */
    public final org.dmfs.jems.predicate.Predicate<String> isUserAddress;


    public AndroidExistingEventEditor(AndroidSyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRowSnapshot,
        RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot,
        BasicOperationsQueue queue, org.dmfs.jems.predicate.Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.eventRowSnapshot = eventRowSnapshot;
        this.calendarsRowSnapshot = calendarsRowSnapshot;
        this.queue = queue;
        this.isUserAddress = isUserAddress;
    }


    @Override
    public void commit(String version, OnCommitCallback<Event> callback) throws RemoteException, OperationApplicationException
    {
        // Until this point nothing has been enqueued for the deletion; the flag alone records it.
        if (this.deleted)
        {
            // delete the event and all its exceptions
            this.queue.enqueue(new Yieldable(
                new Seq(
                    new Delete<CalendarContract.Events>(eventRowSnapshot),
                    new BulkDelete<CalendarContract.Events>(
                        syncDecorator.synced(new org.dmfs.android.calendarpal.tables.Events()),
                        new ReferringTo<CalendarContract.Events>("original_id", eventRowSnapshot)))));
        }
        // The callback is notified whether or not the event was deleted, using the id read from
        // SYNC_DATA2.
        if (callback != null)
        {
            callback.onCommit(this.id(), version);
        }
    }


    @Override
    public void delete()
    {
        this.deleted = true;
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException
    {
        // A cached editor is found only when the new Id is equal to an earlier key under its
        // equals and hashCode.
        TreeEditor<?> editor = this.instances.get(id);

        if (editor != null)
        {
            return (TreeEditor<V>) editor;
        }
        else if (Instance.TYPE == id.type())
        {
            // Queries the synced events view of this account for rows whose _SYNC_ID equals the
            // instance id's string form, with all columns; only the first match is used.
            First<RowSnapshot<CalendarContract.Events>> existingInstance = new First<>(
                new Frozen<>(
                    new QueryRowSet<CalendarContract.Events>(
                        new org.dmfs.android.contentpal.views.Synced<CalendarContract.Events>(syncDecorator.account,
                            new org.dmfs.android.calendarpal.views.Events(syncDecorator.providerClient)),
                        new MultiProjection<CalendarContract.Events>(/* all columns */),
                        new AllOf<CalendarContract.Events>(
                            new EqArg<>(CalendarContract.Events._SYNC_ID, id.toString())))));
            if (existingInstance.isPresent())
            {
                // A matching row exists, so that row is edited in place.
                editor = new AndroidExistingInstanceEditor(syncDecorator, existingInstance.value(), queue, (Id) id, isUserAddress);
            }
            else
            {
                // With no matching row, the new instance is built on a virtual, not yet inserted
                // row of the synced events table. It is linked to this event's id and to the
                // calendar row.
                editor = new AndroidNewInstanceEditor(syncDecorator,
                    new VirtualRowSnapshot<CalendarContract.Events>(syncDecorator.synced(new org.dmfs.android.calendarpal.tables.Events())),
                    queue, id(), (Id) id, isUserAddress, calendarsRowSnapshot);
            }
            // The editor is cached only on this path, so a later call with the same id reuses it
            // instead of querying again.
            this.instances.put(id, editor);
        }
        else
        {
            // Any id type other than Instance.TYPE is rejected.
            throw new UnsupportedOperationException("Events only support instances");
        }
        return (TreeEditor<V>) editor;
    }


    public StringId<Event> id()
    {
        // Reads SYNC_DATA2 directly from the event row on each call; the value is not cached.
        return new StringId<>(Event.TYPE, eventRowSnapshot.values().<String> data(CalendarContract.Events.SYNC_DATA2, val -> val).value());
    }
}
