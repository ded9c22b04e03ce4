/*
 * Collects alarm edits for one event and turns them into content operations on commit.
 * deleteEntity and putEntity only queue AlarmData ids and entities in memory, and they reject
 * other types with IllegalArgumentException. commit passes the operation consumer a Delete for
 * each frozen reminder row whose alarm id was queued and an event-related Insert for each queued
 * alarm. When anything was queued, it also passes a Put of the reminder state onto the event row,
 * and then it empties both queues. Deleting the directory, opening subtrees and deleting by HashId
 * throw UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;



import org.dmfs.android.contentpal.Operation;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.android.calendarpal.operations.EventRelated;
import org.dmfs.android.calendarpal.tables.Reminders;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.predicate.composite.Having;

public final class AndroidSyncedAlarmEditor implements TreeEditor<Alarms> {

    public final AndroidSyncDecorator syncDecorator;
    /**
     * Reminder rows of the event as they stood before these edits; commit walks them once for
     * deletions and again to build the state.
     */
    public final Frozen<CalendarContract.Reminders> reminderSnapshots;
    public final Procedure<Operation<?>> operationConsumer;
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    /**
     * A set of ids to drop, so repeated deletes of one alarm queue it once; queued ids with no
     * matching row produce no Delete.
     */
    public final HashSet<Id<AlarmData>> removedAlarmIds = new HashSet<>();
    /**
     * Kept as a list, so putting the same alarm twice makes two inserts.
     */
    public final ArrayList<AlarmData> addedAlarms = new ArrayList<>();

    public AndroidSyncedAlarmEditor(Procedure<Operation<?>> operationConsumer, AndroidSyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRowSnapshot, Frozen<CalendarContract.Reminders> reminderSnapshots)
    {
        this.syncDecorator = syncDecorator;
        this.eventRowSnapshot = eventRowSnapshot;
        this.operationConsumer = operationConsumer;
        this.reminderSnapshots = reminderSnapshots;
    }

    /**
     * Operations are emitted as deletes, then inserts, then the state Put. The state covers the
     * old rows plus the added alarms, minus the removed ids: with old A and B, A removed and C
     * added, the state is built for B and C. parentRevision is not used, and a null callback is
     * skipped.
     */
    @Override
    public void commit(String parentRevision, OnCommitCallback<Alarms> onCommitCallback) throws RemoteException, OperationApplicationException
    {

        // first delete the removed alarms
        Iterator<RowSnapshot<CalendarContract.Reminders>> reminderIterator = new Sieved<>(
                new Having<RowSnapshot<CalendarContract.Reminders>, AlarmData>(AndroidRowAlarmData::new, new Having<AlarmData, Id<AlarmData>>(AlarmData::id, removedAlarmIds::contains)), reminderSnapshots.iterator());

        // Each row is wrapped in AndroidRowAlarmData and kept only if its id is queued for
        // removal.
        while (reminderIterator.hasNext())
        {
            operationConsumer.process(new Delete<>(reminderIterator.next()));
        }

        // add all added alarms
        for (AlarmData alarmData : addedAlarms)
        {
            // EventRelated ties the new reminder row to eventRowSnapshot, and the Reminders table
            // passes through syncDecorator.synced first.
            operationConsumer.process(new EventRelated<>(eventRowSnapshot, new Insert<>(syncDecorator.synced(new Reminders()), new ReminderRowData(alarmData))));

        }

        // now update the reminder state if something changed
        if (!addedAlarms.isEmpty() || !removedAlarmIds.isEmpty())
        {
            // this is the state of the remaining alarms
            operationConsumer.process(new Put<>(eventRowSnapshot, new ReminderStateRowData(new org.dmfs.iterables.decorators.Sieved<>((AlarmData alarm) -> !removedAlarmIds.contains(alarm.id()),
                    new Joined<AlarmData>(new Seq<Iterable<AlarmData>>(new Mapped<RowSnapshot<CalendarContract.Reminders>, AlarmData>(AndroidRowAlarmData::new, reminderSnapshots), addedAlarms))))));
        }

        // clear the pending changes
        removedAlarmIds.clear();
        // With both queues empty, a later commit without new edits emits no operations.
        addedAlarms.clear();

        if (onCommitCallback != null)
        {
            // A fixed revision string is reported, not one derived from the rows.
            onCommitCallback.onCommit(Alarms.ID, "n/a");
        }
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete virtual Alarms directory.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        // Types are compared by reference, and this check is what makes the unchecked double cast
        // below hold.
        if (AlarmData.TYPE == id.type())
        {
            // we don't know whether this alarm exists, but we know we don't need it anymore
            removedAlarmIds.add((Id<AlarmData>) (Id<?>) id);
        }
        else
        {
            // Other id types are refused, and nothing is queued.
            throw new IllegalArgumentException("Can't remove anything but AlarmData from an Alarms directory");
        }
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Only the id type is checked before the entity itself is cast to AlarmData.
        if (AlarmData.TYPE == entity.id().type())
        {
            addedAlarms.add((AlarmData) entity);
        }
        else
        {
            // Entities of other types are refused, and nothing is queued.
            throw new IllegalArgumentException(String.format("can't insert entity of type %s into alarms", entity.id().type()));
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Alarms doesn't have any subdirectories");
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

}
