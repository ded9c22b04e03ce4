/*
 * Presents a fixed set of attendee rows as a read-only directory of attendee entities with no
 * subdirectories. Only the attendee listing, id, version and the empty directory listing return
 * results; lookups by id, id iteration, subdirectory access and transactions throw, so callers
 * reach attendees by iterating entities.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.exceptions.NotImplementedException;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterator.decorators.Mapped;

public final class AndroidAttendeeDirectory implements Attendees {

    /**
     * Rows of the attendee table for one event; entities iterates them anew on every call.
     */
    public final Frozen<CalendarContract.Attendees> attendeeRows;

    public AndroidAttendeeDirectory(Frozen<CalendarContract.Attendees> attendeeRows) {
        this.attendeeRows = attendeeRows;
    }

    @Override
    public Id<Attendees> id() {
        return ID;
    }

    @Override
    public String version() {
        // A constant, since rows carry no version of their own; the attendee editor reports the
        // same value on commit.
        return "n/a";
    }

    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type) {
        // Types are compared by identity, and any type other than the attendee type yields an
        // empty iterator; for a matching request each row is wrapped lazily as an attendee entity,
        // the cast being sound because V is then the attendee type.
        if (AttendeeData.TYPE != type) {
            //noinspection unchecked
            return EmptyIterator.instance();
        }

        //noinspection unchecked
        return new Mapped<>(
                rowSnapshot -> (Entity<V>) new AndroidRowAttendeeData(rowSnapshot),
                attendeeRows.iterator());
    }

    @Override
    public <V> boolean contains(Id<V> id) {
        throw new NotImplementedException();
    }

    @Override
    public <V> Entity<V> entity(Id<V> id) {
        throw new NotImplementedException();
    }

    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type) {
        //noinspection unchecked
        return EmptyIterator.instance(); // no children
    }

    @Override
    public Iterator<Id<?>> iterator() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public <V> Directory<V> directory(Id<V> id) {
        // Always throws, since the directory has no children for any id.
        throw new NoSuchElementException("Attendees have no other subdirectories.");
    }

    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Attendees> target) {
        throw new NotImplementedException();
    }
}
