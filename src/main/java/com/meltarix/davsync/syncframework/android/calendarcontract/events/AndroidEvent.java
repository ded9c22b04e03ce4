/*
 * Adapts the Events-table row snapshots of one event to the sync framework's Event tree. The event
 * holds no entities: contains is false, entity throws, entities is empty, and directory returns
 * null. When directories are requested for Instance.TYPE, each snapshot becomes an AndroidInstance
 * directory; any other type gives an empty iterator. version and id come from the first snapshot's
 * SYNC_DATA1 and SYNC_DATA2 columns, and an empty string is used when the column has no value.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidInstance;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

/**
 * An {@link Event} backed by rows of the Android events table.
 *
 */
public final class AndroidEvent implements Event
{
    /**
     * Handed unchanged to every AndroidInstance that directories creates.
     */
    public final AndroidSyncDecorator syncDecorator;
    /**
     * Rows of the event's instances. directories, version and id each start a fresh iteration, so
     * this iterable must be iterable more than once.
     */
    public final Iterable<RowSnapshot<Events>> eventInstancesSnapshots;


    public AndroidEvent(AndroidSyncDecorator syncDecorator, Iterable<RowSnapshot<Events>> eventSnapshot)
    {
        this.syncDecorator = syncDecorator;
        this.eventInstancesSnapshots = eventSnapshot;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        return false;
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("Events don't have any entities.");
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        // events don't have directories
        return null;
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        // This is a reference comparison, so only the Instance.TYPE object itself matches.
        if (Instance.TYPE == type)
        {
            // The mapping is lazy: each AndroidInstance is created only when the returned iterator
            // reaches its row.
            return new Mapped<>((RowSnapshot<Events> row) -> (Directory<V>) new AndroidInstance(syncDecorator, row), eventInstancesSnapshots.iterator());
        }
        return EmptyIterator.instance();
    }


    @Override
    public String version()
    {
        Iterator<RowSnapshot<Events>> snapshots = eventInstancesSnapshots.iterator();
        Optional<RowSnapshot<Events>> firstSnapshot = snapshots.hasNext() ? new Present<>(snapshots.next()) : Absent.absent();
        // Only the first row is consulted for the version, even when the event has several rows.
        Optional<String> version = firstSnapshot.value().values().<String> data(Events.SYNC_DATA1, val -> val);
        return version.isPresent() ? version.value() : "";
    }


    @Override
    public Id<Event> id()
    {
        Iterator<RowSnapshot<Events>> snapshots = eventInstancesSnapshots.iterator();
        Optional<RowSnapshot<Events>> firstSnapshot = snapshots.hasNext() ? new Present<>(snapshots.next()) : Absent.absent();
        // The event id is taken from the first row's SYNC_DATA2 column, not from the row's
        // _SYNC_ID.
        Optional<String> syncId = firstSnapshot.value().values().<String> data(Events.SYNC_DATA2, val -> val);
        // If SYNC_DATA2 has no value, the result is an Event id built from an empty string.
        return new StringId<>(Event.TYPE, syncId.isPresent() ? syncId.value() : "");
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Event> transformation)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }
}
