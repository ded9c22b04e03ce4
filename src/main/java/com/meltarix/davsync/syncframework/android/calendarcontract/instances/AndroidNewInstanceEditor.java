/*
 * Collects the data for a calendar event instance that does not exist yet and writes it as one Put
 * on a virtual events row when committed. putEntity turns each supported entity into row data kept
 * by entity id, subtreeEditor hands out alarm and attendee editors that report into a shared
 * operation list through OnChildCommitCallback, and commit enqueues the instance Put followed by
 * that list. Entities and child editors are fed in before commit, the only method that enqueues
 * anything. Deleting the instance or any of its entities is rejected with
 * UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidNewAlarmEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidNewAttendeesEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.ClassificationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.FreeBusyRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Identified;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.InstantRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.LocationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SchedulingRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Sourced;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.StatusRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SubjectRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Versioned;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.ArrayList;
import java.util.HashMap;

import org.dmfs.android.calendarpal.events.Clean;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.predicate.Predicate;

/**
 * {@link AndroidNewInstanceEditor} creates a new instance of an event.
 */
public final class AndroidNewInstanceEditor implements TreeEditor<Instance>
{
    /**
     * Not used by putEntity or commit; only forwarded to the alarm and attendee editors.
     */
    public final AndroidSyncDecorator syncDecorator;
    /**
     * The row that the Put in commit targets, and the parent row given to both child editors.
     */
    public final VirtualRowSnapshot eventsRowSnapshot;
    public final BasicOperationsQueue queue;

    /**
     * Written to the row only in its toString() form, through Sourced.
     */
    public final Id<Event> eventId;
    public final Id<Instance> instanceId;

    /**
     * Used only by SchedulingRowData, when a scheduling entity is put.
     */
    public final Predicate<String> isUserAddress;

    /**
     * Referenced through the calendar_id column in commit, so the new event row points at this
     * calendar row.
     */
    public final RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot;

    /**
     * Referencing all processed row data.
     */
    public final HashMap<Id<?>, RowData<CalendarContract.Events>> rowDataMap = new HashMap<>();

    /**
     * Handed to the OnChildCommitCallback of every child editor created in subtreeEditor, and
     * enqueued as one batch after the instance Put in commit.
     */
    public final ArrayList<Operation<?>> subtreeOperations = new ArrayList<>();


    /**
     * Creates new {@link AndroidNewInstanceEditor}.
     *
     * @param syncDecorator
     *         A {@link AndroidSyncDecorator} for the new instance data.
     * @param eventsRowSnapshot
     *         The {@link RowSnapshot} of the new instance.
     */
    public AndroidNewInstanceEditor(
            AndroidSyncDecorator syncDecorator,
            VirtualRowSnapshot eventsRowSnapshot,
            BasicOperationsQueue queue,
            Id<Event> eventId,
            Id<Instance> instanceId,
            Predicate<String> isUserAddress,
            RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot)
    {
        this.syncDecorator = syncDecorator;
        this.eventsRowSnapshot = eventsRowSnapshot;
        this.queue = queue;
        this.eventId = eventId;
        this.instanceId = instanceId;
        this.isUserAddress = isUserAddress;
        this.calendarsRowSnapshot = calendarsRowSnapshot;
    }


    /**
     * Builds one Composite row data from all collected entity row data plus Clean, the calendar
     * reference, the instance id and the event id, then adds the Versioned SYNC_DATA1 value only
     * when newState is non-null: NullSafe yields an empty optional for null, Mapped keeps it
     * empty, and PresentValues then contributes nothing. For example, commit(null, cb) adds no
     * Versioned row data and still calls cb with a null state.
     */
    @Override
    public void commit(
            String newState,
            OnCommitCallback<Instance> callback)
            throws RemoteException, OperationApplicationException
    {
        queue.enqueue(
                new Seq<>(
                        new Put<>(
                                eventsRowSnapshot,
                                new Composite<>(
                                        new Joined<>(
                                                rowDataMap.values(),
                                                new Seq<RowData<CalendarContract.Events>>(
                                                        new Clean(), // clean removes all unnecessary stuff
                                                        new Referring<>("calendar_id", calendarsRowSnapshot),
                                                        new Identified(instanceId),
                                                        new Sourced(eventId.toString())
                                                ),

                                                // add the state row data if a state is given
                                                new PresentValues<>(
                                                        new Mapped<String, RowData<CalendarContract.Events>>(
                                                                (v) -> new Versioned(new CharSequenceRowData<>(v, CalendarContract.Events.SYNC_DATA1)),
                                                                new NullSafe<>(newState)
                                                        ))
                                        )))));
        // Enqueued after the instance Put, so the operations collected from child editors, which
        // were built against the same eventsRowSnapshot, come after the Put of that row in the
        // queue.
        queue.enqueue(subtreeOperations);
        // A null callback is allowed; the commit then only enqueues.
        if (callback != null)
        {
            callback.onCommit(instanceId, newState);
        }
    }


    @Override
    public void delete()
    {
        // A new instance has no stored row yet, so the only way out is to commit or drop the
        // editor.
        throw new UnsupportedOperationException("New instances can't be deleted right away.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        // Entities can only be added to a new instance; both deleteEntity overloads reject the
        // call.
        throw new UnsupportedOperationException("Can't delete entities from new instances");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Dispatch is by the entity's id, not its class; each cast assumes an entity with that id
        // is of the matching data type, otherwise a ClassCastException is thrown here.
        Id<V> id = entity.id();
        DelegatingRowData<CalendarContract.Events> data;
        if (InstanceMetaData.ID.equals(id))
        {
            data = new MetaRowData((InstanceMetaData) entity);
        }
        else if (StatusData.ID.equals(id))
        {
            data = new StatusRowData((StatusData) entity);
        }
        else if (SubjectData.ID.equals(id))
        {
            data = new SubjectRowData((SubjectData) entity);
        }
        else if (LocationData.ID.equals(id))
        {
            data = new LocationRowData((LocationData) entity);
        }
        else if (InstantData.ID.equals(id))
        {
            data = new InstantRowData((InstantData) entity);
        }
        else if (FreeBusyData.ID.equals(id))
        {
            data = new FreeBusyRowData((FreeBusyData) entity);
        }
        else if (ClassificationData.ID.equals(id))
        {
            data = new ClassificationRowData((ClassificationData) entity);
        }
        else if (SchedulingData.ID.equals(id))
        {
            data = new SchedulingRowData((SchedulingData) entity, isUserAddress);
        }
        else
        {
            throw new IllegalArgumentException("Unsupported entity " + entity.id().toString());
        }

        // Keyed by id, so putting the same kind of entity twice keeps only the later row data; an
        // unsupported id has already thrown above, so nothing is stored for it.
        rowDataMap.put(entity.id(), data);
    }


    @Override
    public void deleteEntity(HashId id)
    {
        // Same rule as the generic overload: no entity deletion on a new instance.
        throw new UnsupportedOperationException("Can't delete entities from new instances");
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Only alarms and attendees have child editors; both get the instance's virtual row and a
        // callback into subtreeOperations, and the unchecked cast relies on the caller asking with
        // the matching id type.
        if (Alarms.ID.equals(id))
        {
            return (TreeEditor<V>) new AndroidNewAlarmEditor(
                    syncDecorator,
                    eventsRowSnapshot,
                    new OnChildCommitCallback(subtreeOperations));
        }
        else if (Attendees.ID.equals(id))
        {
            return (TreeEditor<V>) new AndroidNewAttendeesEditor(
                    syncDecorator,
                    eventsRowSnapshot,
                    new OnChildCommitCallback(subtreeOperations));
        }

        // Any other id ends here, including null, which fails both equals checks and is formatted
        // as "null".
        throw new IllegalArgumentException(String.format("Unsupported id %s", id));
    }
}
