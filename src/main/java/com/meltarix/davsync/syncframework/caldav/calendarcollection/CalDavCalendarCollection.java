package com.meltarix.davsync.syncframework.caldav.calendarcollection;

import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * A {@link CalendarCollection} backed by the calendar home of a CalDAV server.
 */
public final class CalDavCalendarCollection implements CalendarCollection
{
    public final CalDavBackend backend;

    public CalDavCalendarCollection(CalDavBackend backend)
    {
        this.backend = backend;
    }

    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        // No calendar directories are listed from this side.
        return (Iterator<? extends Directory<V>>) EmptyIterator.instance();
    }

    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        // Always throws, whatever the id.
        throw new UnsupportedOperationException("Operation not supported yet");
    }

    @Override
    public <V> boolean contains(Id<V> id)
    {
        throw new UnsupportedOperationException("Operation not supported yet");
    }

    @Override
    public String version()
    {
        return "";
    }

    @Override
    public Iterator<Transaction> transactions(TreeTransformation<CalendarCollection> treeTransformation)
    {
        // One editor is shared by every transaction produced from this transformation. Mapped is
        // lazy, so each operation is applied to the editor only when its transaction is run.
        CalDavCalendarCollectionEditor editor = new CalDavCalendarCollectionEditor(backend);

        return new Mapped<>(
                treeOperation -> () -> treeOperation.apply(editor),
                treeTransformation);
    }

    @Override
    public Id<CalendarCollection> id()
    {
        return ID;
    }

    @Override
    public Iterator<Id<?>> iterator()
    {
        return (Iterator<Id<?>>) EmptyIterator.instance();
    }

    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        return (Iterator<? extends Entity<V>>) EmptyIterator.instance();
    }

    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        // Always throws, because the calendar home holds only calendars.
        throw new NoSuchElementException("Calendar Home maintains no entities.");
    }
}
