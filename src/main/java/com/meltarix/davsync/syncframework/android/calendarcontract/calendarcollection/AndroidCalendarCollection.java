/*
 * Exposes the calendars in the Android calendar provider as the top level of a sync tree, with
 * each calendar row wrapped as an AndroidCalendar directory and no entities of its own. Reads
 * query the provider through the decorator's client in sync-adapter mode, using the shared column
 * projection. Writes go through transactions: each tree operation becomes a deferred step on one
 * AndroidCalendarCollectionEditor, which adds provider operations to the queue given here.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.accounts.Account;
import android.provider.CalendarContract.Calendars;

import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.AndroidCalendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.adapters.First;

public final class AndroidCalendarCollection implements CalendarCollection
{
    /**
     * Columns read for every calendar row handed to AndroidCalendar, used by both directory
     * lookups; _SYNC_ID is the column that calendars are matched and sorted by.
     */
    public static final MultiProjection<Calendars> CALENDAR_PROJECTION = new MultiProjection<>(
            Calendars._SYNC_ID,
            Calendars.NAME,
            Calendars.CALENDAR_DISPLAY_NAME,
            Calendars._ID,
            Calendars.CALENDAR_COLOR,
            Calendars.OWNER_ACCOUNT,
            "cal_sync1",
            "cal_sync2");
    public final Account account;
    public final BasicOperationsQueue queue;
    public final AndroidSyncDecorator syncDecorator;


    public AndroidCalendarCollection(Account account, AndroidSyncDecorator syncDecorator, BasicOperationsQueue queue)
    {
        this.syncDecorator = syncDecorator;
        this.queue = queue;
        this.account = account;
    }


    @Override
    public String version()
    {
        return "none";
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> Directory<T> directory(Id<T> id) throws NoSuchElementException
    {
        // Only calendar ids name directories here, and any other type fails right away without
        // querying the provider.
        if (id.type() != Calendar.TYPE)
        {
            throw new NoSuchElementException(String.format("No directory of type %s present", id.type()));
        }

        // Looks the calendar up by comparing the id's string form with _SYNC_ID, and First takes
        // the first match. With no match, value() throws NoSuchElementException. This lookup is
        // not narrowed by the account field, only by the Synced view for the decorator's account.
        return (Directory<T>) new AndroidCalendar(
                syncDecorator,
                new First<>(
                        new QueryRowSet<>(
                                new Synced<>(syncDecorator.account, new org.dmfs.android.calendarpal.views.Calendars(syncDecorator.providerClient)),
                                CALENDAR_PROJECTION,
                                new EqArg<>(Calendars._SYNC_ID, id.toString()))).value());
    }


    @Override
    public <T> Iterator<? extends Entity<T>> entities(Type<T> type)
    {
        return EmptyIterator.instance();
    }


    @Override
    public <T> Entity<T> entity(Id<T> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("AndroidCalendarCollection maintains no entities.");
    }


    @Override
    public <T> boolean contains(Id<T> id)
    {
        throw new UnsupportedOperationException("contains is not implemented yet");
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> Iterator<? extends Directory<T>> directories(Type<T> type)
    {
        // Other types yield an empty iterator rather than an error, unlike directory().
        if (type != Calendar.TYPE)
        {
            return EmptyIterator.instance();
        }

        // Rows are filtered to this account, ordered by _SYNC_ID, and frozen so each
        // AndroidCalendar wraps values as they were read. The mapping creates each wrapper lazily
        // as the caller advances.
        return new Mapped<RowSnapshot<Calendars>, Directory<T>>(
                snapshot -> (Directory<T>) new AndroidCalendar(syncDecorator, snapshot),
                new Frozen<>(
                        new QueryRowSet<>(
                                new Sorted<>(
                                        Calendars._SYNC_ID,
                                        new Synced<>(
                                                syncDecorator.account, new org.dmfs.android.calendarpal.views.Calendars(syncDecorator.providerClient))),
                                CALENDAR_PROJECTION,
                                new AccountEq<>(account))
                ).iterator()
        );
    }


    @Override
    public Id<CalendarCollection> id()
    {
        return ID;
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<CalendarCollection> transformation)
    {
        // One editor is shared by all operations from this transformation, so a new calendar
        // created by one operation is found again by later operations with the same id. Each
        // transaction runs its operation only when invoked, so building the iterator applies
        // nothing.
        AndroidCalendarCollectionEditor editor = new AndroidCalendarCollectionEditor(account, syncDecorator, queue);
        return new Mapped<TreeOperation<CalendarCollection>, Transaction>(operation -> () -> operation.apply(editor), transformation);
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Iteration is not implemented yet");
    }


}
