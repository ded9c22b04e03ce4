/*
 * Exposes one Android calendar row and its synced event rows as a Calendar tree for the sync
 * framework. The calendar and its owner are single entities built from the same row snapshot,
 * while events are directories: directories() streams every qualifying event of the calendar,
 * grouped so each sync_data2 value becomes one AndroidEvent, and directory() queries the rows of a
 * single sync_data2 value. Both event queries are scoped to this calendar row and the decorator's
 * account, and skip rows whose lastSynced is 1. Transactions and id iteration throw
 * UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarOwnerRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidEvent;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.projections.FullEventProjection;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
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

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.iterator.decorators.Clustered;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;

public final class AndroidCalendar implements Calendar {
    /**
     * Shared by both event queries, so every AndroidEvent sees the same columns.
     */
    public static final FullEventProjection EVENT_PROJECTION = new FullEventProjection();
    public final RowSnapshot<CalendarContract.Calendars> calendarRow;
    public final AndroidSyncDecorator viewFactory;

    public AndroidCalendar(AndroidSyncDecorator viewFactory, RowSnapshot<CalendarContract.Calendars> calendarRow) {
        this.viewFactory = viewFactory;
        this.calendarRow = calendarRow;
    }

    @Override
    public String version() {
        // Absent cal_sync1 yields an empty string rather than an exception, so callers can always
        // compare versions.
        Optional data = this.calendarRow.values().data("cal_sync1", (String value) -> value);
        return (String) (data.isPresent() ? data.value() : "");
    }

    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Calendar> treeTransformation) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public <V> boolean contains(Id<V> id) {
        // These two ids always exist because entity() builds both from the calendar row itself.
        if (id.equals(CalendarEntity.ID) || id.equals(CalendarOwnerEntity.ID)) {
            return true;
        }
        // The type check must come first: directory() throws IllegalArgumentException for other
        // types, which the catch below would not absorb.
        if (Event.TYPE != id.type()) {
            return false;
        }
        // Existence is probed by running the single-event query; only its NoSuchElementException
        // means "absent".
        try {
            directory(id);
            return true;
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type) {
        if (type.equals(CalendarEntity.TYPE)) {
            return new SingletonIterator(entity(CalendarEntity.ID));
        }
        if (type.equals(CalendarOwnerEntity.TYPE)) {
            return new SingletonIterator(entity(CalendarOwnerEntity.ID));
        }
        return EmptyIterator.instance();
    }

    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException {
        if (CalendarEntity.ID.equals(id)) {
            // Unchecked cast: correct only because this id implies the calendar entity's value
            // type.
            return (Entity<V>) new CalendarRowEntity(this.calendarRow);
        }
        if (CalendarOwnerEntity.ID.equals(id)) {
            return (Entity<V>) new CalendarOwnerRowEntity(this.calendarRow);
        }
        // Any id other than the two above fails, including event ids, which are reached through
        // directory() instead.
        throw new NoSuchElementException("Unsupported Entity Type " + id.type());
    }

    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type) {
        // Rows are filtered to non-null sync_data2 and _sync_id and lastSynced not 1, then sorted
        // by sync_data2 and originalInstanceTime so rows sharing a sync_data2 are adjacent;
        // Clustered then groups each run of equal keys, so a master row and its exceptions become
        // one AndroidEvent.
        if (Event.TYPE != type) {
            return (Iterator) EmptyIterator.instance();
        }
        // event rows are clustered by their sync_data2 value, one cluster per event
        return new Mapped(cluster -> new AndroidEvent(this.viewFactory, (Iterable) cluster), new Clustered(new By(new SyncDataKeyFunction()), new org.dmfs.android.contentpal.rowsets.Frozen(new QueryRowSet(new Sorted("sync_data2,originalInstanceTime", new CalendarScoped(this.calendarRow, new Synced(this.viewFactory.account, new Events(this.viewFactory.providerClient)))), EVENT_PROJECTION, new AllOf(new Predicate[]{new NotNull("sync_data2"), new NotNull("_sync_id"), new Not(new EqArg("lastSynced", Integer.valueOf(1)))}))).iterator()));
    }

    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException {
        if (Event.TYPE != id.type()) {
            throw new IllegalArgumentException("AndroidCalendar supports only Event subdirectories.");
        }
        // Matches rows whose sync_data2 equals the id's string form; unlike directories() it does
        // not require a non-null _sync_id.
        org.dmfs.android.contentpal.rowsets.Frozen frozen = new org.dmfs.android.contentpal.rowsets.Frozen(new QueryRowSet(new CalendarScoped(this.calendarRow, new Synced(this.viewFactory.account, new Events(this.viewFactory.providerClient))), EVENT_PROJECTION, new AllOf(new Predicate[]{new Not(new EqArg("lastSynced", Integer.valueOf(1))), new EqArg("sync_data2", id.toString())})));
        // An empty row set means no event with this id, reported as NoSuchElementException so
        // contains() can map it to false.
        if (frozen.iterator().hasNext()) {
            return (Directory<V>) new AndroidEvent(this.viewFactory, frozen);
        }
        throw new NoSuchElementException(String.format("No event with the given ID %s found", new Object[]{id}));
    }

    @Override
    public Id<Calendar> id() {
        // The calendar id is its _sync_id column; the row is assumed to carry one.
        return new StringId(Calendar.TYPE, new String[]{this.calendarRow.values().data("_sync_id", value -> value).value()});
    }

    @Override
    public Iterator<Id<?>> iterator() {
        throw new UnsupportedOperationException("Not implemented yet");
    }
}
