package com.meltarix.davsync.syncframework.caldav.instances;

import biweekly.ICalendar;
import biweekly.component.VAlarm;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.alarms.VAlarmSyncedChangeSet;
import com.meltarix.davsync.syncframework.caldav.attendees.AttendeesSyncedChangeSet;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventClassificationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventFreeBusyData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventLocationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSchedulingData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventStatusData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSubjectData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.Updated;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.Iterator;

import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.iterator.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * {@link ChangeSet} for a decoded VEvent needing synchronization.
 */
public final class VEventSyncedInstanceChangeSet implements ChangeSet<Instance> {
    /**
     * The parent calendar supplies the timezone info for both the instant data and the alarm
     * change set. calendarOwner only feeds the scheduling data.
     */
    public final Frozen<ICalendar> parentEvent;
    public final VEvent instance;
    public final Directory<Instance> opposite;
    public final FirstOwner calendarOwner;

    /**
     * Stores references only. opposite arrives as an Instance and is used as the directory that
     * receives the entity puts. Its Alarms and Attendees subdirectories take the nested change
     * sets.
     */
    public VEventSyncedInstanceChangeSet(Frozen<ICalendar> parentEvent, VEvent instance, Instance opposite,
            FirstOwner calendarOwner) {
        this.parentEvent = parentEvent;
        this.instance = instance;
        this.opposite = opposite;
        this.calendarOwner = calendarOwner;
    }

    @Override
    public Id<Instance> id() {
        // The id depends on the VEvent alone. The parent calendar, opposite and owner do not
        // affect it.
        return new InstanceId(instance);
    }

    /**
     * The second Seq is given an explicit count of 2, which must match its array if an operation
     * is added. The alarm change set gets its own VEventInstantData, built from the same tzinfo
     * and VEvent as the one put above.
     */
    @Override
    public TreeTransformation<Instance> treeTransformation() {
        // Each entry is an Optional, and only present ones become put operations. The Seq takes
        // updates.length, so entries can be added here without touching a count. tzinfo is wrapped
        // in NullSafe so a calendar without timezone info still yields instant data.
        Optional[] updates = {
                new Updated<>(InstantData.TYPE, opposite, new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), instance)),
                new Updated<>(SubjectData.TYPE, opposite, new VEventSubjectData(instance)),
                new Updated<>(LocationData.TYPE, opposite, new VEventLocationData(instance)),
                new Updated<>(StatusData.TYPE, opposite, new VEventStatusData(instance)),
                new Updated<>(FreeBusyData.TYPE, opposite, new VEventFreeBusyData(instance)),
                new Updated<>(ClassificationData.TYPE, opposite, new VEventClassificationData(instance)),
                new Updated<>(SchedulingData.TYPE, opposite, new VEventSchedulingData(instance, calendarOwner))
        };
        // puts every present update, then applies the alarm and attendee change sets
        return new TreeTransformation.DelegatingTreeTransformation<>(new Serialized<>(new Iterator[] {
                new Mapped<>(entity -> new PutEntityOperation<>((Entity) entity),
                        new Mapped<>(Optional::value,
                                new Sieved<>(Optional::isPresent, new Seq<>(updates, updates.length)))),
                new Seq<>(new TreeOperation[] {
                        new ApplyChangeSetOperation<>(new VAlarmSyncedChangeSet(instance.getComponents(VAlarm.class),
                                opposite.directory(Alarms.ID),
                                new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), instance)),
                                "n/a", null),
                        new ApplyChangeSetOperation<>(new AttendeesSyncedChangeSet(instance.getAttendees(),
                                opposite.directory(Attendees.ID)),
                                "n/a", null)
                }, 2)
        }));
    }
}
