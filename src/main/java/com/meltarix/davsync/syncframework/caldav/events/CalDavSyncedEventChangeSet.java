package com.meltarix.davsync.syncframework.caldav.events;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.instances.VEventNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.caldav.instances.VEventSyncedInstanceChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompareBy;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.TreeTransformation.DelegatingTreeTransformation;

import java.net.URI;
import java.util.TreeSet;

import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterator.composite.Diff;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * Change set for an event that already exists on the server; its VEvents are diffed against the
 * instances already known on the opposite side.
 */
public final class CalDavSyncedEventChangeSet implements ChangeSet<Event> {

    private final URI source;

    private final Frozen<ICalendar> event;

    private final String version;

    private final Directory<Event> opposite;

    private final FirstOwner calendarOwner;

    public CalDavSyncedEventChangeSet(final URI source,
                                      final Frozen<ICalendar> local,
                                      final String version,
                                      final Directory<Event> opposite,
                                      final FirstOwner calendarOwner) {
        this.source = source;
        this.event = local;
        this.version = version;
        this.opposite = opposite;
        this.calendarOwner = calendarOwner;
    }

    @Override
    public Id<Event> id() {
        // The id is the resource path, so it matches the ids assigned after a create.
        return new StringId<>(Event.TYPE,  source.getPath());
    }

    @Override
    public TreeTransformation<Event> treeTransformation() {
        // the VEvents need to be sorted to be diffed against the instances of the opposite side
        TreeSet<VEvent> sortedEvents = new TreeSet<>(new By<VEvent>(vEvent -> new InstanceId(vEvent).toString()));
        // The TreeSet compares only InstanceId strings, so of several VEvents with equal ids only
        // the first one added is kept.
        sortedEvents.addAll(event.value().getComponents(VEvent.class));

        // A matched pair becomes a synced-instance update, an instance found only on the opposite
        // side is deleted, and a VEvent found only locally becomes a new instance. Both sides must
        // arrive in ascending order of the same id string.
        return new DelegatingTreeTransformation<>(
                new Serialized<>(
                        new Mapped<>(new DiffMap<>((Instance instance, VEvent vEvent)
                                        -> new ApplyChangeSetOperation<>(new VEventSyncedInstanceChangeSet(event, vEvent, instance, calendarOwner), version, null),
                                (Instance instance) -> new DeleteEntityOperation<>(instance.id()),
                                (VEvent vEvent) -> new ApplyChangeSetOperation<>(new VEventNewInstanceChangeSet(event, vEvent, calendarOwner), version, null)),
                        new Diff<Instance, VEvent>(
                                opposite.directories(Instance.TYPE),
                                sortedEvents.iterator(),
                                new CompareBy<Instance, VEvent>(instance -> instance.id().toString(),
                                        vEvent -> new InstanceId(vEvent).toString())))));
    }
}
