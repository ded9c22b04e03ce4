/*
 * Collects alarm edits for one iCalendar VEvent and applies them as a batch. deleteEntity and
 * putEntity only queue procedures. Nothing touches the event until commit resolves it and runs
 * every queued procedure in insertion order, then reports the Alarms id to the callback. A put is
 * guarded: it is skipped when an existing VAlarm of the event yields the same id. An alarm whose
 * action is not ALERT is also refused once five or more alarms without a DISPLAY action exist.
 * Deleting the directory, deleting by HashId and opening subtrees all throw.
 */
package com.meltarix.davsync.syncframework.caldav.alarms;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.component.VAlarm;
import biweekly.component.VEvent;
import biweekly.property.Action;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.caldav.alarms.procedures.PutAlarmData;
import com.meltarix.davsync.syncframework.caldav.alarms.procedures.RemoveAlarmData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.ArrayList;
import java.util.Iterator;

import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.decorators.Conditional;
import org.dmfs.jems.single.Single;

public final class VAlarmEditor implements TreeEditor<Alarms> {

    public final Single<VEvent> event;
    /**
     * Procedures queued by deleteEntity and putEntity, each later given the VEvent by commit in
     * the order they were added.
     */
    public final ArrayList updateProcedures = new ArrayList();
    /**
     * Passed to each RemoveAlarmData and to every VEventInstantData built while looking for a
     * matching alarm.
     */
    public final MapCollapsed timezoneInfo;

    public VAlarmEditor(Single<VEvent> event, MapCollapsed timezoneInfo) {
        this.event = event;
        this.timezoneInfo = timezoneInfo;
    }

    @Override
    public final void commit(String title, final OnCommitCallback<Alarms> callback) throws RemoteException,
            OperationApplicationException {
        ArrayList<Procedure> procedures = updateProcedures;
        // The event is obtained once here, so every queued procedure in this commit processes the
        // same VEvent instance.
        VEvent event = this.event.value();
        for (Procedure procedure1 : procedures) {
            procedure1.process(event);
        }

        // The callback is optional and is told only the directory id with the fixed text "n/a",
        // not anything about the single alarms.
        if (null != callback) {
            callback.onCommit(Alarms.ID, "n/a");
        }
    }

    @Override
    public final void delete() {
        throw new UnsupportedOperationException("Can't delete the Alarms Directory.");
    }

    @Override
    public final <V> void deleteEntity(Id<V> id) {
        // Types are compared by reference, so only the AlarmData.TYPE instance itself is accepted.
        if (AlarmData.TYPE == id.type()) {
            Id<AlarmData> alarmDataId = (Id<AlarmData>) id;
            // Removal is only queued here and takes effect when commit runs the procedure.
            RemoveAlarmData removeAlarmData = new RemoveAlarmData(alarmDataId, timezoneInfo);
            this.updateProcedures.add(removeAlarmData);
        } else {
            throw new IllegalArgumentException(String.format("Can't remove entity with Id %s", id));
        }
    }

    @Override
    public final void deleteEntity(HashId id) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public final <V> void putEntity(final Entity<V> entity) {
        Type<V> type = entity.id().type();

        if (AlarmData.TYPE == type) {
            Entity<AlarmData> alarmDataEntity = (Entity<AlarmData>) entity;
            // add alarms only if there isn't already a matching alarm.

            Conditional putAlarmConditional = new Conditional<VEvent>(new Predicate<VEvent>() {
                @Override
                public boolean satisfiedBy(VEvent vEvent) {
                    boolean hasMatchingAlarm = false;
                    Id alarm = null;
                    MapCollapsed mapCollapsed = timezoneInfo;
                    Type<AlarmData> type = AlarmData.TYPE;
                    // Find matching alarms
                    Iterator alarmItr = vEvent.getComponents(VAlarm.class).iterator();
                    while (alarmItr.hasNext()) {
                        VAlarm vAlarm = (VAlarm) alarmItr.next();
                        // Each existing VAlarm is wrapped exactly as incoming data would be, so
                        // its id can be compared with the new entity's id. The first match ends
                        // the search.
                        Id<AlarmData> alarmDataId = type.idOf((new VAlarmAlarmData(vAlarm, new VEventInstantData(mapCollapsed, vEvent))));
                        if (alarmDataId.equals(alarmDataEntity.id())) {
                            alarm = alarmDataId;
                            hasMatchingAlarm = true;
                            break;
                        }
                    }

                    // idExists is present exactly when a matching alarm was found, so the branch
                    // below runs only for alarms not yet on the event.
                    Optional idExists = hasMatchingAlarm ? (Optional) (new Present(alarm)) : Absent.absent();
                    if (!idExists.isPresent()) {
                        // ALERT alarms bypass the cap and are put whenever no match exists.
                        if (((AlarmData) alarmDataEntity).action() != AlarmData.Action.ALERT) {
                            Function<VAlarm, Action> actionOf = new Function<VAlarm, Action>() {
                                @Override
                                public Action value(VAlarm vAlarm) {
                                    return vAlarm.getProperty(Action.class);
                                }

                            };

                            Predicate actionPredicate = new Predicate<Action>() {
                                @Override
                                public boolean satisfiedBy(Action action) {
                                    return "DISPLAY".equalsIgnoreCase(action.getValue());
                                }
                            };

                            // Counts the event's current alarms whose ACTION value is not DISPLAY,
                            // compared case-insensitively, such as an AUDIO or EMAIL alarm.
                            Sieved sievedAction = new Sieved(new Not(new Having(actionOf, actionPredicate)),
                                    vEvent.getComponents(VAlarm.class).iterator());
                            Integer count = Integer.valueOf(0);
                            while (sievedAction.hasNext()) {
                                sievedAction.next();
                                count = Integer.valueOf(count.intValue() + 1);
                            }

                            // Limit alarms with actions other than DISPLAY to 5
                            if (count.intValue() >= 5) {
                                return false;
                            }
                        }
                        return true;
                    }
                    // An alarm with the same id is already on the event, so putting it again is
                    // skipped.
                    return false;
                }

            }, new PutAlarmData((AlarmData) alarmDataEntity));
            updateProcedures.add(putAlarmConditional);
        } else {
            // Non-alarm entities are rejected at call time, before anything is queued.
            throw new IllegalArgumentException(String.format("Alarms don't take entities with ID %s", entity.id()));
        }
    }

    @Override
    public final <V> TreeEditor<V> subtreeEditor(Id<V> id) {
        throw new UnsupportedOperationException("Alarms have no subtrees");
    }
}
