/*
 * Collects edits to an event's attendees and applies them to the VEvent only when commit runs.
 * putEntity and deleteEntity(Id) check that the id type is the AttendeeData TYPE and then queue a
 * put or remove procedure, so nothing touches the event before commit. commit reads the event from
 * the Single once and runs every queued procedure on it in the order the edits were made, then
 * notifies the callback. Deleting the directory and opening subtree editors throw, because the
 * attendee directory is flat.
 */
package com.meltarix.davsync.syncframework.caldav.attendees;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.attendees.procedures.PutAttendeeData;
import com.meltarix.davsync.syncframework.caldav.attendees.procedures.RemoveAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.ArrayList;

import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.Single;

public final class AttendeesEditor implements TreeEditor<Attendees> {
    /**
     * Supplies the event that the queued procedures change; its value is only requested in commit.
     */
    public final Single<VEvent> event;

    /**
     * Pending edits, kept in call order so that commit replays puts and removals in the same
     * sequence they were requested.
     */
    public final ArrayList<Procedure<VEvent>> updateProcedures = new ArrayList<>();


    public AttendeesEditor(Single<VEvent> event) {
        this.event = event;
    }


    @Override
    public void delete() {
        throw new UnsupportedOperationException("Can't delete the Attendees Directory.");
    }


    @Override
    public <V> void putEntity(Entity<V> entity) {
        Type<V> type = entity.id().type();
        // The types are compared by identity. An entity of any other type is rejected here, at the
        // time of the call, and not later during commit.
        if (AttendeeData.TYPE == type) {
            updateProcedures.add(new PutAttendeeData((AttendeeData) entity));
        }
        else {
            throw new IllegalArgumentException(String.format("Attendees don't take entities with ID %s", entity.id()));
        }
    }


    @Override
    public void deleteEntity(HashId id) {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        // The unchecked cast below rests on this type check; any other id type throws before
        // anything is queued.
        if (AttendeeData.TYPE == id.type()) {
            updateProcedures.add(new RemoveAttendeeData((Id<AttendeeData>) id));
        }
        else {
            throw new IllegalArgumentException(String.format("Can't remove entity with Id %s", id));
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) {
        throw new UnsupportedOperationException("Attendees have no subtrees");
    }


    @Override
    public void commit(String etag, OnCommitCallback<Attendees> callback) throws RemoteException, OperationApplicationException {
        // The value is read once, so every procedure changes the same VEvent instance.
        VEvent vEvent = event.value();
        for (Procedure<VEvent> procedure : updateProcedures) {
            procedure.process(vEvent);
        }
        // The callback is optional. The fixed string "n/a" is passed to it in place of the etag
        // argument.
        if (callback != null) {
            callback.onCommit(Attendees.ID, "n/a");
        }
    }
}
