/*
 * Presents a frozen set of calendar reminder rows as a read-only alarms directory in the sync
 * tree. Iterating its entities of the alarm type maps each reminder row lazily to an alarm entity.
 * The directory has no subdirectories, and its version is the fixed string "n/a".
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.exceptions.NotImplementedException;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterator.decorators.Mapped;

public final class AndroidAlarmDirectory implements Alarms {

    /**
     * Rows are read only when entities() is iterated, so the directory holds no copies of the
     * alarm data.
     */
    public final Frozen<CalendarContract.Reminders> alarmRows;

    public AndroidAlarmDirectory(Frozen<CalendarContract.Reminders> alarmRows) {
        this.alarmRows = alarmRows;
    }

    @Override
    public Id<Alarms> id() {
        return Alarms.ID;
    }

    @Override
    public String version() {
        return "n/a";
    }

    @Override
    public <V> boolean contains(Id<V> id) {
        throw new NotImplementedException();
    }

    @Override
    public <V> Directory<V> directory(Id<V> id) {
        throw new NoSuchElementException("Alarms have no other subdirectories.");
    }

    @Override
    public <V> Entity<V> entity(Id<V> id) {
        throw new NotImplementedException();
    }

    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type) {
        // Types are compared by reference, so only the AlarmData.TYPE instance itself selects the
        // alarm entities. Every other type yields an empty iterator rather than an error.
        if (AlarmData.TYPE != type) {
            return EmptyIterator.instance();
        } else {
            // Each call starts a new iteration over the frozen rows, and each row becomes an alarm
            // entity only when the iterator reaches it.
            return new Mapped<>(new Function<RowSnapshot<CalendarContract.Reminders>, Entity<V>>() {

                @Override
                public Entity<V> value(RowSnapshot<CalendarContract.Reminders> element) {
                    // The unchecked cast holds because this branch runs only when type is
                    // AlarmData.TYPE, so V is the alarm data type.
                    return (Entity<V>) new AndroidRowAlarmData(element);
                }
            }, alarmRows.iterator());
        }
    }

    /**
     * Alarms have no child directories, so this is empty whatever type is asked for.
     */
    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type) {
        return EmptyIterator.instance();
    }

    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Alarms> treeTransformation) {
        throw new NotImplementedException();
    }

    @Override
    public Iterator<Id<?>> iterator() {
        throw new UnsupportedOperationException("Not implemented yet");
    }
}
