/*
 * Applies tree edits to the calendar collection, where only calendars can be edited and every
 * other mutation throws UnsupportedOperationException. subtreeEditor resolves a calendar id either
 * to an editor on an existing provider row or to an editor that builds a new row, and all of these
 * add their writes to the shared queue. The map of pending new rows is the state that ties
 * repeated calls together, so later calls for the same new calendar reach the same pending row
 * only within one instance.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.accounts.Account;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract.Calendars;

import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.ExistingCalendarEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.NewCalendarEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.HashMap;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.tables.BaseTable;
import org.dmfs.jems.optional.adapters.First;

public final class AndroidCalendarCollectionEditor implements TreeEditor<CalendarCollection>
{
    public final BasicOperationsQueue queue;
    public final AndroidSyncDecorator syncDecorator;
    public final Account account;
    /**
     * Pending rows for calendars that had no provider row when first edited, keyed by id. Without
     * it, each subtreeEditor call for the same new calendar would build another virtual row
     * instead of reusing the first.
     */
    public final HashMap<Id<Calendar>, RowSnapshot<Calendars>> newCalendarRows = new HashMap<>();


    public AndroidCalendarCollectionEditor(Account account, AndroidSyncDecorator syncDecorator, BasicOperationsQueue queue)
    {
        this.queue = queue;
        this.account = account;
        this.syncDecorator = syncDecorator;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> TreeEditor<T> subtreeEditor(Id<T> id)
    {
        if (id.type() == Calendar.TYPE)
        {
            // Checked before the provider query because a calendar created earlier through this
            // editor may not be in the provider yet, so the query could miss it.
            if (newCalendarRows.containsKey(id))
            {
                return (TreeEditor<T>) new NewCalendarEditor(
                        queue,
                        syncDecorator,
                        (Id<Calendar>) id,
                        newCalendarRows.get(id));
            }
            else
            {
                // Looks for an existing row of this account whose _SYNC_ID equals the id's string
                // form. The empty projection is enough because the row is only checked for
                // presence and passed on, and Frozen fixes its values as read.
                First<RowSnapshot<Calendars>> snapshot = new First<>(
                        new org.dmfs.android.contentpal.rowsets.Frozen<>(
                                new QueryRowSet<>(
                                        new org.dmfs.android.contentpal.views.Synced<>(
                                                syncDecorator.account, new org.dmfs.android.contentpal.views.AccountScoped<>(
                                                account, new org.dmfs.android.calendarpal.views.Calendars(syncDecorator.providerClient))),
                                        new MultiProjection<Calendars>(),
                                        new EqArg<>(Calendars._SYNC_ID, id.toString()))));

                if (snapshot.isPresent())
                {
                    return (TreeEditor<T>) new ExistingCalendarEditor(
                            queue,
                            syncDecorator,
                            snapshot.value());
                }
                else
                {
                    // No row exists, so a virtual row is created on the account-scoped, synced
                    // calendars table. It stands for an insert to be queued by the editor, not for
                    // a row already in the provider.
                    org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot<Calendars> virtualSnapshot =
                            new org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot<>(
                                    syncDecorator.synced(
                                            new org.dmfs.android.contentpal.tables.AccountScoped<Calendars>(
                                                    account,
                                                    new org.dmfs.android.calendarpal.tables.Calendars(
                                                            new BaseTable<Calendars>(Calendars.CONTENT_URI)))));
                    // Stored before returning so the next call for this id takes the branch above
                    // and reuses this same row.
                    newCalendarRows.put((Id<Calendar>) id, virtualSnapshot);
                    return (TreeEditor<T>) new NewCalendarEditor(queue, syncDecorator, (Id<Calendar>) id, virtualSnapshot);
                }
            }
        }
        else
        {
            throw new UnsupportedOperationException("Editing anything but calendars is not supported");
        }
    }


    @Override
    public <T> void putEntity(Entity<T> m)
    {
        throw new UnsupportedOperationException("Calendar collections don't maintain entities");
    }


    @Override
    public <T> void deleteEntity(Id<T> id)
    {
        throw new UnsupportedOperationException("Calendar collections don't maintain entities");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Calendar collections don't maintain entities");
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete the entire calendar collection");
    }


    @Override
    public void commit(String tag, OnCommitCallback<CalendarCollection> callback)
            throws EditorException, RemoteException, OperationApplicationException
    {
        // Commit writes nothing itself, since the queued operations come from the sub-editors;
        // this step only reports the collection id and tag to a non-null callback.
        if (callback != null)
        {
            callback.onCommit(CalendarCollection.ID, tag);
        }
    }
}
