/*
 * Collects changes to one calendar event as a queue of deferred steps and applies them to a
 * biweekly ICalendar and its VEvent when committed. putEntity turns each recognised entity into a
 * step, and delete replaces every queued step with one that removes the event. Alarms and
 * attendees are not queued: their sub-editors are built around the event. delete and commit hand
 * their work to the operation executor, and commit runs the queued steps before two fixed clean-up
 * steps, then reports the instance id to the optional callback.
 */
package com.meltarix.davsync.syncframework.caldav.instances;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.alarms.VAlarmEditor;
import com.meltarix.davsync.syncframework.caldav.attendees.AttendeesEditor;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.CleanupOrganizer;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.LimitAttendees;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutClassificationData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutFreeBusyData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutInstantData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutLocationData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutMetaData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutSchedulingData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutStatusData;
import com.meltarix.davsync.syncframework.caldav.instances.procedures.PutSubjectData;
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

import java.util.Iterator;
import java.util.LinkedList;

import org.dmfs.iterators.decorators.Flattened;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.SinglePresent;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

public final class CalDavInstanceEditor implements TreeEditor<Instance> {
    /**
     * Steps run by commit in the order they were added, each receiving the calendar and the event;
     * putEntity appends to this list and delete empties it.
     */
    public final LinkedList<BiProcedure<ICalendar, VEvent>> commitProcedures = new LinkedList<>();
    public final Id<Instance> id;
    public final Frozen<ICalendar> iCalendar;
    public final Single<VEvent> event;
    /**
     * delete and commit never work on the calendar directly; each wraps its body in a Runnable
     * given to this executor, so when that body runs is up to the executor.
     */
    public final Procedure<Runnable> operationExecutor;

    public CalDavInstanceEditor(Id<Instance> instanceId, Frozen<ICalendar> iCalendar, Single<VEvent> event, Procedure<Runnable> operationExecutor) {
        this.id = instanceId;
        this.iCalendar = iCalendar;
        this.event = event;
        this.operationExecutor = operationExecutor;
    }

    @Override
    public <V> void putEntity(Entity<V> newEntity) {
        // Entities are matched by id, and the matching entity is cast to that id's type; an entity
        // whose id matches none of the eight branches is ignored without error and adds no step.
        if (InstanceMetaData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutMetaData((InstanceMetaData) newEntity));
        }
        else if (SubjectData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutSubjectData((SubjectData) newEntity));
        }
        else if (InstantData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutInstantData((InstantData) newEntity));
        }
        else if (LocationData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutLocationData((LocationData) newEntity));
        }
        else if (StatusData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutStatusData((StatusData) newEntity));
        }
        else if (ClassificationData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutClassificationData((ClassificationData) newEntity));
        }
        else if (FreeBusyData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutFreeBusyData((FreeBusyData) newEntity));
        }
        else if (SchedulingData.ID.equals(newEntity.id())) {
            commitProcedures.add(new PutSchedulingData((SchedulingData) newEntity));
        }
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> subEditorId) {
        if (Alarms.ID.equals(subEditorId)) {
            // The alarm editor gets the calendar's time-zone info as an optional, which is absent
            // when getTimezoneInfo returns null.
            return (TreeEditor<V>) new VAlarmEditor(event, new MapCollapsed<>(calendar -> new NullSafe<>(calendar.getTimezoneInfo()), new SinglePresent<>(iCalendar)));
        }
        else if (Attendees.ID.equals(subEditorId)) {
            return (TreeEditor<V>) new AttendeesEditor(event);
        }
        else {
            // Only the Alarms and Attendees ids have sub-editors; any other id fails at once
            // instead of returning null.
            throw new IllegalArgumentException(String.format("Unsupported Id %s", subEditorId));
        }
    }

    @Override
    public <V> void deleteEntity(Id<V> entityId) {
        throw new UnsupportedOperationException("Deleting entities is not supported yet");
    }

    @Override
    public void deleteEntity(HashId entityId) {
        throw new UnsupportedOperationException("Deleting entities by hash is not supported");
    }

    @Override
    public void delete() {
        operationExecutor.process(() -> {
            // Clearing first discards edits queued earlier, since they would be applied to an
            // event that is about to be removed.
            commitProcedures.clear();
            // removes the event from its calendar on commit
            this.commitProcedures.add((iCalendar, event) -> iCalendar.getComponents().remove(event.getClass(), event));
        });
    }

    @Override
    public void commit(final String oldETag, final OnCommitCallback<Instance> onCommitCallback) {
        operationExecutor.process(() -> {
            // The calendar and event are read once and the same pair is handed to every step, so
            // each step sees the changes made by the steps before it.
            ICalendar calendar = iCalendar.value();
            VEvent vEvent = event.value();
            // Queued steps come first, then CleanupOrganizer and LimitAttendees, so these two
            // always act on the already edited event; with an empty queue only these two run.
            Iterator<BiProcedure<ICalendar, VEvent>> procedures = new Flattened<>(
                    new org.dmfs.jems.iterator.elementary.Seq<Iterable<BiProcedure<ICalendar, VEvent>>>(
                            commitProcedures,
                            new Seq<BiProcedure<ICalendar, VEvent>>(new CleanupOrganizer(), new LimitAttendees())));
            while (procedures.hasNext()) {
                procedures.next().process(calendar, vEvent);
            }
            // The callback is optional; with null, commit only applies the steps.
            if (onCommitCallback != null) {
                try {
                    // No real ETag is produced here, so the fixed string n/a is passed.
                    onCommitCallback.onCommit(id, "n/a");
                } catch (RemoteException | OperationApplicationException e) {
                    // Runnable cannot throw checked exceptions, so the callback's exceptions are
                    // wrapped and rethrown unchecked from within the executed work.
                    throw new RuntimeException("Failure during onCommit callback,", e);
                }
            }
        });
    }
}
