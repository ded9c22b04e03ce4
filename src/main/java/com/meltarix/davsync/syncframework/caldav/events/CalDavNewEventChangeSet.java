/*
 * Represents an event resource newly found at a source URI as a change set whose id is that URI's
 * path. Its transformation wraps each VEVENT in an ApplyChangeSetOperation around a
 * VEventNewInstanceChangeSet built with the shared calendar, the given version and the owner.
 * Because the VEVENTs come through a LazyIterator, the calendar is read when the operations are
 * first iterated, not when the transformation is built.
 */
package com.meltarix.davsync.syncframework.caldav.events;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.caldav.instances.VEventNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import java.net.URI;
import java.util.Iterator;

import org.dmfs.iterators.AbstractBaseIterator;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * A Change-Set for a newly added {@linkplain Event event}
 */
public final class CalDavNewEventChangeSet implements ChangeSet<Event> {

    /**
     * Passed unchanged to each instance change set.
     */
    public final FirstOwner calendarOwner;

    public final URI source;

    /**
     * Version attached to every generated operation.
     */
    public final String version;

    /**
     * Each instance change set receives this same Single together with its own VEVENT.
     */
    public final Single<ICalendar> event;

    public CalDavNewEventChangeSet(final URI source, final Single<ICalendar> event, final String version, final FirstOwner calendarOwner) {
        this.source = source;
        this.event = event;
        this.version = version;
        this.calendarOwner = calendarOwner;
    }

    /**
     * The id is the URI path alone, so the scheme, host and query of the source play no part.
     */
    @Override
    public Id<Event> id() {
        return new StringId<>(Event.TYPE, source.getPath());
    }

    @Override
    public TreeTransformation<Event> treeTransformation() {

        // Every VEVENT of the iCalendar becomes a new instance. The iCalendar is only read once
        // iteration starts.
        return new TreeTransformation.DelegatingTreeTransformation<>(new Mapped<VEvent, TreeOperation<Event>>(
                (VEvent vEvent) -> new ApplyChangeSetOperation<>(new VEventNewInstanceChangeSet(event, vEvent, calendarOwner), version, null),
                new CalDavNewEventChangeSet.LazyIterator<VEvent>(new MappedSingle<>(
                        (ICalendar iCal) -> iCal.getEvents().iterator(),
                        event
                ))
        ));
    }

    /**
     * Creates the wrapped iterator on the first hasNext or next and keeps it. Later calls
     * therefore advance that same iterator, and next past the end fails just as the wrapped
     * iterator does.
     */
    public static final class LazyIterator<T> extends AbstractBaseIterator<T> {

        public final Frozen<Iterator<T>> delegate;

        public LazyIterator(final MappedSingle delegate) {
            this.delegate = new Frozen<>(delegate);
        }

        @Override
        public boolean hasNext() {
            return delegate.value().hasNext();
        }

        @Override
        public T next() {
            return delegate.value().next();
        }
    }
}
