/*
 * Describes a VEvent that does not exist yet as a change set whose transformation writes all of
 * the event's data into a tree. The transformation runs three operations in order. The first puts
 * eight entities built from the event, two of which depend on the time-zone info of the parent
 * calendar. The other two apply new-item change sets for the event's alarms and attendees.
 */
package com.meltarix.davsync.syncframework.caldav.instances;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.alarms.VAlarmNewChangeSet;
import com.meltarix.davsync.syncframework.caldav.attendees.AttendeesNewChangeSet;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventClassificationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventFreeBusyData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventLocationData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventMetaData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSchedulingData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventStatusData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventSubjectData;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;

/**
 * Change set for new VEvent instances
 */
public final class VEventNewInstanceChangeSet implements ChangeSet<Instance> {
    /**
     * Read inside the transformation to get time-zone info, so it is asked for its value once per
     * time-zone-dependent entity built.
     */
    public final Single<ICalendar> parentEvent;
    public final VEvent instance;
    public final FirstOwner calendarOwner;

    public VEventNewInstanceChangeSet(Single<ICalendar> parentEvent, VEvent instance, FirstOwner calendarOwner) {
        this.parentEvent = parentEvent;
        this.instance = instance;
        this.calendarOwner = calendarOwner;
    }

    @Override
    public Id<Instance> id() {
        // The change set's id is derived from the VEvent itself.
        return new InstanceId(instance);
    }

    @Override
    public TreeTransformation<Instance> treeTransformation() {
        return new TreeTransformation.DelegatingTreeTransformation<>(
                (TreeOperation) tree -> {
                    VEvent event = instance;

                    // A null time zone from the parent calendar becomes an absent optional instead
                    // of a null argument.
                    tree.putEntity(new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), event));
                    tree.putEntity(new VEventMetaData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), event));
                    tree.putEntity(new VEventSubjectData(event));
                    tree.putEntity(new VEventLocationData(event));
                    tree.putEntity(new VEventClassificationData(event));
                    tree.putEntity(new VEventFreeBusyData(event));
                    tree.putEntity(new VEventStatusData(event));
                    // Only the scheduling data is given the calendar owner alongside the event.
                    tree.putEntity(new VEventSchedulingData(event, calendarOwner));
                },
                new ApplyChangeSetOperation<>(
                        new VAlarmNewChangeSet(instance.getAlarms(), new VEventInstantData(new NullSafe<>(parentEvent.value().getTimezoneInfo()), instance)),
                        "n/a",
                        null),
                new ApplyChangeSetOperation<>(new AttendeesNewChangeSet(instance.getAttendees()), "n/a", null));
    }
}
