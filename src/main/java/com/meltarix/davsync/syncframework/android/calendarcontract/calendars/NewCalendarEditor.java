/*
 * Stages the insert of a newly synced calendar's row on a shared operations queue and hands out
 * editors for its events. putEntity stores the calendar and owner entities in optional fields, and
 * commit builds the row from fixed values plus whatever those entities supply, then enqueues one
 * Put on the row snapshot. Event editors from subtreeEditor are wrapped so that committing them
 * first runs initialCommitProcedure, which commits this calendar and then swaps itself for a
 * no-op. Deleting the calendar or its entities throws.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Owned;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Versioned;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;
import com.meltarix.davsync.syncframework.defaults.OnCommitDecor;
import com.meltarix.davsync.syncframework.defaults.SubTreeEditorDecorator;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import org.dmfs.android.calendarpal.calendars.Colored;
import org.dmfs.android.calendarpal.calendars.Accessible;
import org.dmfs.android.calendarpal.calendars.Named;
import org.dmfs.android.calendarpal.calendars.Sourced;
import org.dmfs.android.calendarpal.calendars.Synced;
import org.dmfs.android.calendarpal.calendars.Visible;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.Predicate;

/**
 * A {@link TreeEditor} implementation that's responsible for creating subtree editors or committing rows for newly synced calendars.
 * Deleting the calendar or any of its entities is not supported.
 * Event subtree editors are decorated to execute the initial commit of this calendar once, when they are committed.
 */
public final class NewCalendarEditor implements TreeEditor<Calendar>
{

    public final RowSnapshot<CalendarContract.Calendars> row;
    public final Id<Calendar> id;
    public final BasicOperationsQueue queue;
    public final AndroidSyncDecorator syncDecorator;
    /**
     * Both stay absent until putEntity supplies them; while absent, commit leaves out the owner,
     * name, access level and color.
     */
    public Optional<CalendarEntity> calendarEntity = Absent.absent();
    public Optional<CalendarOwnerEntity> calendarOwnerEntity = Absent.absent();

    public NewCalendarEditor(BasicOperationsQueue queue, AndroidSyncDecorator syncDecorator, Id<Calendar> id, RowSnapshot<CalendarContract.Calendars> row)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
        this.id = id;
        this.row = row;
    }

    @Override
    public void commit(String version, OnCommitCallback<Calendar> onCommitCallback) throws RemoteException, OperationApplicationException
    {
        // These values are written on every commit, whichever entities were put: the source id
        // taken from id.toString(), the synced flag, the reminder settings and visibility.
        Iterable<RowData<CalendarContract.Calendars>> queueRelatedRowdata = new Seq<>(
                new Sourced(id.toString()),
                new Synced(),
                new CharSequenceRowData<>("1,2", CalendarContract.Calendars.ALLOWED_REMINDERS),
                new CharSequenceRowData<>(String.valueOf(5), CalendarContract.Calendars.MAX_REMINDERS),
                new Visible());
        Iterable<Optional<RowData<CalendarContract.Calendars>>> nonRowSpecificRowdata = new Seq<>(
                new Mapped<>(Owned::new, calendarOwnerEntity),
                new Mapped<>(ce -> new Named(ce.name()), calendarEntity),
                new Mapped<>(ce -> new Accessible(ce.writable() ? CalendarContract.Calendars.CAL_ACCESS_OWNER : CalendarContract.Calendars.CAL_ACCESS_READ), calendarEntity));
        // The color is absent if there is no calendar entity or the entity has no color; NullSafe
        // turns a null version into an absent value, so the call commit(null, null) writes no
        // version column.
        Iterable<Optional<RowData<CalendarContract.Calendars>>> colorAndVersionRowdata = new Seq<>(
                new MapCollapsed<>(ce -> new Mapped<>(Colored::new, ce.color()), calendarEntity),
                new Mapped<>(Versioned::new, new NullSafe<>(version)));

        // PresentValues drops the absent optionals, and Joined flattens the three groups into one
        // sequence that Composite merges into the data of a single Put.
        Iterable<Iterable<RowData<CalendarContract.Calendars>>> rowData = new Seq<Iterable<RowData<CalendarContract.Calendars>>>(queueRelatedRowdata,
                new PresentValues<>(nonRowSpecificRowdata),
                new PresentValues<>(colorAndVersionRowdata)
        );


        // add insert operation into row provider
        queue.enqueue(new SingletonIterable<>(new Put<>(row, new Composite<>(new Joined<>(rowData)))));
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Newly synced calendars can't be deleted.");
    }

    @Override
    public <V> void deleteEntity(Id<V> vId)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public void deleteEntity(HashId hashId)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Types are compared by reference; a second entity of the same type replaces the first,
        // and an entity of any other type throws.
        if (CalendarEntity.TYPE == entity.id().type())
        {
            this.calendarEntity = new Present<>((CalendarEntity) entity);
        }
        else if (CalendarOwnerEntity.TYPE == entity.id().type())
        {
            this.calendarOwnerEntity = new Present<>((CalendarOwnerEntity) entity);
        }
        else
        {
            throw new UnsupportedOperationException(String.format("Can't put entity with ID %s into Calendar", entity.id()));
        }
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Only Event directories are accepted, which is what the later cast to Id<Event> depends
        // on.
        if (Event.TYPE != id.type())
        {
            throw new UnsupportedOperationException("Calendars only support Event directories.");
        }
        // satisfied by accounts that are among the owner accounts of the current calendar owner
        Predicate<String> isOwnerAccount = account -> {
            // The field is read each time the predicate runs, not when the editor is created, so
            // an owner put after this call is still seen; with no owner every account is rejected.
            if (calendarOwnerEntity.isPresent())
            {
                for (Object ownerAccount : calendarOwnerEntity.value().ownerAccounts())
                {
                    if (account.equals(ownerAccount))
                    {
                        return true;
                    }
                }
            }
            return false;
        };
        AndroidNewEventEditor newEventEditor = new AndroidNewEventEditor(syncDecorator, row, queue, (Id<Event>) id, isOwnerAccount);
        // Every event editor handed out is wrapped so that its commit is preceded by
        // initialCommitProcedure, which enqueues the calendar row that the event rows refer to.
        return (TreeEditor<V>) new SubTreeEditorDecorator<Event>(c -> new OnCommitDecor<V>(initialCommitProcedure, (TreeEditor<V>) c), newEventEditor);
    }

    /**
     * Mutable on purpose: after a successful run the field is reassigned, so editors that read it
     * later get the no-op.
     */
    public FragileProcedure<String, EditorException> initialCommitProcedure = new FragileProcedure<String, EditorException>()
    {
        @Override
        public synchronized void process(String v) throws EditorException
        {
            try
            {
                // Called with a null version, so no version column is written, and with a null
                // callback.
                NewCalendarEditor.this.commit(null, null);
            }
            catch (RemoteException | OperationApplicationException e)
            {
                throw new EditorException("unable to execute initial commit", e);
            }
            // The swap happens only after commit returns normally; if it throws, the field keeps
            // this procedure and a later call tries the commit again.
            NewCalendarEditor.this.initialCommitProcedure = v2 -> {
            };
        }
    };

}
