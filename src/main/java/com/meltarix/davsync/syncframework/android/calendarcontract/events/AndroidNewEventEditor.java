/*
 * Tree editor for an event that does not yet exist on the Android side; the only edits it takes
 * are its Instance subtrees. Calls to delete the event, or to put or delete entities, throw
 * UnsupportedOperationException. subtreeEditor creates an instance editor for an Instance id on
 * its first request and caches it by id. That editor works on a VirtualRowSnapshot of the
 * sync-decorated Events table and shares this editor's queue, event id, calendar row and address
 * predicate. commit writes nothing itself; it only reports eventId and the target URL to the
 * callback.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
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
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.predicate.Predicate;

/**
 * {@link TreeEditor} that edits a new event.
 */
public final class AndroidNewEventEditor implements TreeEditor<Event>
{
    /**
     * Open instance editors keyed by id; entries are added only in subtreeEditor and never removed
     * here, so one id always maps to one editor for this object's lifetime.
     */
    public final HashMap<Id<Instance>, TreeEditor<Instance>> instances = new HashMap<>();
    public final RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot;
    public final BasicOperationsQueue queue;
    public final Id<Event> eventId;
    public final AndroidSyncDecorator syncDecorator;
    /**
     * Not used in this class beyond being passed to every new instance editor.
     */
    public final Predicate<String> isUserAddress;


    public AndroidNewEventEditor(AndroidSyncDecorator syncDecorator,
        RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot,
        BasicOperationsQueue queue,
        Id<Event> eventId, Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.calendarsRowSnapshot = calendarsRowSnapshot;
        this.queue = queue;
        this.eventId = eventId;
        this.isUserAddress = isUserAddress;
    }


    @Override
    public void deleteEntity(HashId entityId)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public <V> void deleteEntity(Id<V> entityId)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("New events can't be deleted right away.");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public void commit(String targetUrl, OnCommitCallback<Event> callback)
        throws EditorException, RemoteException, OperationApplicationException
    {
        // A null callback is allowed and turns commit into a no-op.
        if (callback != null)
        {
            callback.onCommit(eventId, targetUrl);
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException
    {
        // look for already open editors
        if (instances.containsKey(id))
        {
            // Entries are only ever stored under Instance ids, so a hit returns the very editor
            // handed out on the first request.
            return (TreeEditor<V>) instances.get(id);
        }
        // Compares the type object by reference, so the id must carry the Instance.TYPE instance
        // itself, not an equal copy.
        if (Instance.TYPE == id.type())
        {
            // Each instance gets its own virtual Events row, so two different instance ids yield
            // two separate rows in the queue.
            AndroidNewInstanceEditor newInstanceEditor = new AndroidNewInstanceEditor(syncDecorator,
                new VirtualRowSnapshot<>(syncDecorator.synced(new Events())),
                queue, eventId, (Id<Instance>) id, isUserAddress, calendarsRowSnapshot);
            instances.put((Id<Instance>) id, newInstanceEditor);
            return (TreeEditor<V>) newInstanceEditor;
        }
        // Any id whose type is not Instance.TYPE fails here, even when instance editors are
        // already open.
        throw new UnsupportedOperationException("Events only support instances");
    }
}
