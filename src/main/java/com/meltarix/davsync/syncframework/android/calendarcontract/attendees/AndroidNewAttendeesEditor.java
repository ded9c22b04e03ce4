package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.ArrayList;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.android.calendarpal.operations.EventRelated;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.android.contentpal.tables.Synced;

/**
 * {@link TreeEditor} that creates {@link AttendeeData} entities in a new {@link Attendees} directory.
 */
public final class AndroidNewAttendeesEditor implements TreeEditor<Attendees> {

    /**
     * Contains all {@link AttendeeData} instances that we put into this editor.
     */
    public final ArrayList<AttendeeData> attendees = new ArrayList<>();
    public final AndroidSyncDecorator syncDecorator;
    public final VirtualRowSnapshot<CalendarContract.Events> eventsRowSnapshot;
    /**
     * All operations go to this consumer. commit only queues them; it writes nothing itself.
     */
    public final Procedure<Operation<?>> operationConsumer;

    public AndroidNewAttendeesEditor(AndroidSyncDecorator syncDecorator, VirtualRowSnapshot<CalendarContract.Events> eventsRowSnapshot,
            Procedure<Operation<?>> operationConsumer) {
        this.syncDecorator = syncDecorator;
        this.eventsRowSnapshot = eventsRowSnapshot;
        this.operationConsumer = operationConsumer;
    }

    @Override
    public void delete() {
        // The directory is new, so there is nothing existing to delete.
        throw new UnsupportedOperationException("Can't delete the entire Attendees directory.");
    }

    @Override
    public <V> void deleteEntity(Id<V> id) {
        throw new UnsupportedOperationException("Can't delete the Attendees from a new directory.");
    }

    @Override
    public void deleteEntity(HashId id) {
        throw new UnsupportedOperationException("HashIds not supported yet");
    }

    @Override
    public <V> void putEntity(Entity<V> entity) {
        // The type is checked before the cast, so putting any other entity type fails here and not
        // later in commit.
        if (AttendeeData.TYPE == entity.id().type()) {
            attendees.add((AttendeeData) entity);
        } else {
            throw new IllegalArgumentException(String.format("Unsupported entity type %s", entity.id().type()));
        }
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) {
        throw new UnsupportedOperationException("Attendees has no sub-directories");
    }

    /**
     * Order matters: the attendee inserts are queued before the state Put, and the list is cleared
     * only after both have read it.
     */
    @Override
    public void commit(String targetVersion, OnCommitCallback<Attendees> onCommitCallback) throws RemoteException, OperationApplicationException {

        // generate an attendee row for each AttendeeData and connect it with the parent event
        for (AttendeeData attendee : attendees) {
            org.dmfs.android.calendarpal.tables.Attendees attendeesTable = new org.dmfs.android.calendarpal.tables.Attendees();
            Synced<org.dmfs.android.calendarpal.tables.Attendees> syncedAttendeesTable = syncDecorator.synced(attendeesTable);
            AttendeeRowData attendeeRowData = new AttendeeRowData(attendee);
            Insert<org.dmfs.android.calendarpal.tables.Attendees> insertOperation = new Insert<>(syncedAttendeesTable, attendeeRowData);
            // The event snapshot is virtual, so EventRelated ties each attendee insert to that
            // event row, which may not be stored yet.
            operationConsumer.process(new EventRelated<>(eventsRowSnapshot, insertOperation));
        }

        // store the state of all attendees we put into this editor in the parent event
        AttendeeStateRowData attendeesStateRowData = new AttendeeStateRowData(attendees);
        // Built from the same list as the inserts, so the stored state lists exactly the attendees
        // queued above. With no attendees, the state Put is still queued.
        operationConsumer.process(new Put<>(eventsRowSnapshot, attendeesStateRowData));

        // Clearing keeps a second commit from queuing the same inserts again.
        attendees.clear();
        // The callback is optional. The "n/a" version matches AndroidAttendeeDirectory.version().
        if (onCommitCallback != null) {
            onCommitCallback.onCommit(Attendees.ID, "n/a");
        }
    }
}
