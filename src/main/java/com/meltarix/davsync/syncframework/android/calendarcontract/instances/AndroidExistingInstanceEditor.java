/*
 * Collects changes to one existing Android calendar event row and turns them into content-provider
 * operations when commit is called. putEntity converts each supported entity into row data kept by
 * entity id, and subtreeEditor hands out alarm and attendee editors that report their operations
 * back into one shared list. delete() only sets a flag. commit then enqueues either a Delete of
 * the row or a single Put that merges all collected row data with the version, followed by the
 * subtree operations, and finally notifies the callback. Edits must therefore be made before
 * commit, since nothing reaches the queue earlier.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidSyncedAlarmEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidSyncedAttendeesEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.ClassificationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.FreeBusyRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.InstantRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.LocationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SchedulingRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.StatusRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SubjectRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Versioned;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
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

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.procedure.Procedure;

/**
 * An {@link TreeEditor} for updating instances in a Android calendar.
 *
 */
public final class AndroidExistingInstanceEditor implements TreeEditor<Instance>
{
    /**
     * Row data per entity id; putting the same id twice keeps only the later value, and all values
     * are merged into one Put in commit.
     */
    public final HashMap<Id<?>, RowData<CalendarContract.Events>> entities = new HashMap<>();
    /**
     * Operations reported by the alarm and attendee editors from subtreeEditor, kept in the order
     * they report them and enqueued after the event's own operation in commit.
     */
    public final ArrayList<Operation<?>> subtreeOperations = new ArrayList<>();
    public final AndroidSyncDecorator syncDecorator;
    public final RowSnapshot<CalendarContract.Events> instanceRowSnapshot;
    public final BasicOperationsQueue queue;
    public final Id<Instance> instanceId;
    public final org.dmfs.jems.predicate.Predicate<String> isUserAddress;

    /**
     * When set, commit ignores the collected entities and issues only a Delete of the row, though
     * the subtree operations are still enqueued.
     */
    public boolean deleted;

    public AndroidExistingInstanceEditor(AndroidSyncDecorator syncDecorator,
            RowSnapshot<CalendarContract.Events> instanceRowSnapshot,
            BasicOperationsQueue queue,
            Id<Instance> instanceId,
            org.dmfs.jems.predicate.Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.instanceRowSnapshot = instanceRowSnapshot;
        this.queue = queue;
        this.instanceId = instanceId;
        this.isUserAddress = isUserAddress;
    }


    /**
     * Chooses the row data type by comparing the entity id, then casts the entity to the matching
     * data type, so an entity whose id matches but whose value is another type raises
     * ClassCastException.
     */
    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        Id<V> id = entity.id();

        if (SubjectData.ID.equals(id))
        {
            entities.put(entity.id(), new SubjectRowData((SubjectData) entity));
        }
        else if (InstantData.ID.equals(id))
        {
            entities.put(entity.id(), new InstantRowData((InstantData) entity));
        }
        else if (LocationData.ID.equals(id))
        {
            entities.put(entity.id(), new LocationRowData((LocationData) entity));
        }
        else if (StatusData.ID.equals(id))
        {
            entities.put(entity.id(), new StatusRowData((StatusData) entity));
        }
        else if (ClassificationData.ID.equals(id))
        {
            entities.put(entity.id(), new ClassificationRowData((ClassificationData) entity));
        }
        else if (FreeBusyData.ID.equals(id))
        {
            entities.put(entity.id(), new FreeBusyRowData((FreeBusyData) entity));
        }
        else if (InstanceMetaData.ID.equals(id))
        {
            entities.put(entity.id(), new MetaRowData((InstanceMetaData) entity));
        }
        else if (SchedulingData.ID.equals(id))
        {
            // Scheduling is the only row data that also receives the isUserAddress predicate given
            // at construction.
            entities.put(entity.id(), new SchedulingRowData((SchedulingData) entity, isUserAddress));
        }
        else
        {
            // Unknown ids are rejected without touching the map, so earlier puts stay intact.
            throw new IllegalArgumentException("Unsupported entity " + entity.id().toString());
        }
    }


    @Override
    public <V> void deleteEntity(Id<V> entityId)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public void delete()
    {
        // Only marks the instance; the row is not removed until commit enqueues the Delete.
        deleted = true;
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Each call builds a new editor over a new row set for this event's snapshot, wrapped in
        // Frozen.
        TreeEditor<V> result;

        if (Alarms.ID.equals(id))
        {
            ReminderRowSet newRowSet = new ReminderRowSet(syncDecorator, instanceRowSnapshot);
            // The procedure appends to subtreeOperations instead of the queue, so alarm changes
            // reach the queue only when this editor commits.
            result = (TreeEditor<V>) new AndroidSyncedAlarmEditor(new Procedure<Operation<?>>() {
                @Override
                public void process(Operation<?> argument)
                {
                    subtreeOperations.add(argument);
                }
            }, syncDecorator, instanceRowSnapshot, new Frozen<>(newRowSet));
        }
        else if (Attendees.ID.equals(id))
        {
            Procedure<Operation<?>> subtreeOperationConsumer = new Procedure<Operation<?>>() {
                @Override
                public void process(Operation<?> argument)
                {
                    subtreeOperations.add(argument);
                }
            };
            AttendeesRowSet attendeesRowSet = new AttendeesRowSet(syncDecorator, instanceRowSnapshot);
            // Unchecked cast: the caller's V is assumed to match the attendee editor's type
            // because the id equals Attendees.ID.
            result = (TreeEditor<V>) new AndroidSyncedAttendeesEditor(subtreeOperationConsumer, syncDecorator,
                    instanceRowSnapshot, new Frozen<>(attendeesRowSet));
        }
        else
        {
            // Only the alarm and attendee subtrees are supported; any other id throws.
            throw new IllegalArgumentException(String.format("Unsupported id %s", id));
        }

        return result;
    }


    @Override
    public void commit(String version, OnCommitCallback<Instance> onCommitCallback)
            throws RemoteException, OperationApplicationException
    {
        // Example: with subject and location put and version "abc", the Put combines
        // SubjectRowData, LocationRowData and a Versioned SYNC_DATA1 value of "abc"; with a null
        // version, NullSafe is absent, PresentValues drops it, and only the entity rows are
        // written.
        Iterable<Operation<?>> operation;
        if (deleted)
        {
            operation = new SingletonIterable<Operation<?>>(new Delete<>(instanceRowSnapshot));
        }
        else
        {
            operation = new Seq<Operation<?>>(new Put<>(instanceRowSnapshot, new Composite(
                    new Joined<>(
                            entities.values(),
                            new PresentValues<RowData<CalendarContract.Events>>(new Mapped<String, RowData<CalendarContract.Events>>(new Function<String, RowData<CalendarContract.Events>>() {
                                @Override
                                public RowData<CalendarContract.Events> value(String value)
                                {
                                    // The version is stored in SYNC_DATA1, the same column
                                    // AndroidInstance.version reads back.
                                    return new Versioned(new CharSequenceRowData<>(value, CalendarContract.Events.SYNC_DATA1));
                                }
                            }, new NullSafe<>(version))
                            )))));
        }

        // The event's Put or Delete is enqueued before the subtree operations.
        queue.enqueue(operation);
        queue.enqueue(subtreeOperations);
        // The callback is optional and, when given, receives this instance id and the same version
        // even after a delete.
        if (onCommitCallback != null)
        {
            onCommitCallback.onCommit(instanceId, version);
        }
    }
}
