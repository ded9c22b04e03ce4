/*
 * Collects the alarms of an event that is still being created and turns them into provider
 * operations. putEntity accepts only alarm entities and buffers them. commit then emits one
 * reminder insert per buffered alarm, each tied to the event row, followed by one Put that writes
 * the reminder state onto the event. Deleting and subtree editing are not supported. Callers must
 * put all alarms before calling commit.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.ArrayList;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.android.calendarpal.operations.EventRelated;
import org.dmfs.android.calendarpal.tables.Reminders;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;

public final class AndroidNewAlarmEditor implements TreeEditor<Alarms> {

    /**
     * Holds the alarms buffered between putEntity and commit. It is emptied after each commit, so
     * a second commit does not insert the same alarms again.
     */
    public final ArrayList<AlarmData> reminders = new ArrayList<>();
    public final AndroidSyncDecorator syncDecorator;
    public final VirtualRowSnapshot<CalendarContract.Events> eventsRowSnapshot;
    public final Procedure<Operation<?>> operationConsumer;

    public AndroidNewAlarmEditor(AndroidSyncDecorator syncDecorator, VirtualRowSnapshot<CalendarContract.Events> eventsRowSnapshot, Procedure<Operation<?>> operationConsumer) {
        this.syncDecorator = syncDecorator;
        this.eventsRowSnapshot = eventsRowSnapshot;
        this.operationConsumer = operationConsumer;
    }

    @Override
    public <V> void putEntity(Entity<V> entity) {
        Type<V> type = entity.id().type();
        // The type check is by reference. Any entity that is not an alarm is rejected with an
        // IllegalArgumentException instead of being ignored.
        if (AlarmData.TYPE == type) {
            reminders.add((AlarmData) entity);
        } else {
            throw new IllegalArgumentException(String.format("can't insert entity of type %s into alarms", entity.id().type()));
        }
    }

    @Override
    public <T> void deleteEntity(Id<T> id) {
        throw new UnsupportedOperationException("Can't delete entities from new Alarm directories");
    }

    @Override
    public void deleteEntity(HashId id) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    @Override
    public <T> TreeEditor<T> subtreeEditor(Id<T> id) {
        throw new UnsupportedOperationException("Alarms doesn't have any subdirectories");
    }

    @Override
    public void delete() {
        throw new UnsupportedOperationException("Can't delete virtual Alarms directory.");
    }



    @Override
    public void commit(String newVersion, OnCommitCallback<Alarms> callback) throws RemoteException, OperationApplicationException {
        // With no buffered alarms, no inserts are emitted, but the state Put below still runs.
        for(AlarmData data : reminders) {

            Reminders reminderTable = new Reminders();

            // EventRelated links each reminder insert to the event row snapshot, which does not
            // have to exist yet. The table is wrapped by the sync decorator, so the insert runs as
            // a sync-adapter write.
            operationConsumer.process(new EventRelated<>(eventsRowSnapshot, new Insert<>(syncDecorator.synced(reminderTable), new ReminderRowData(data))));
        }

        // Writes a summary of every alarm inserted in this commit onto the event row.
        // AndroidSyncedAlarmChangeSet later compares against this state to find reminders that
        // were added afterwards.
        operationConsumer.process(new Put<>(eventsRowSnapshot, new ReminderStateRowData(reminders)));
        // Clears the buffer only after both the inserts and the state Put have been handed to the
        // consumer.
        reminders.clear();
        // The callback is optional. When one is given, it receives the alarms id and the fixed
        // version "n/a".
        if (callback != null) {
            callback.onCommit(Alarms.ID, "n/a");
        }
    }
}
