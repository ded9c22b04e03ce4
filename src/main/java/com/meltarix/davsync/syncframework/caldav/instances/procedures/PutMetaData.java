/*
 * Writes the identity of an event instance into a VEVENT: UID from the metadata and, when an
 * original instance time is present, RECURRENCE-ID. For RECURRENCE-ID, timezone info is also
 * registered in the calendar.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.RecurrenceId;
import biweekly.property.Uid;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.defaults.DateTimeICalDate;
import com.meltarix.davsync.syncframework.defaults.DatetimeTimezoneAssignment;

import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.jems.procedure.BiProcedure;

/**
 * Put {@link InstanceMetaData} into a {@link VEvent}
 */
public final class PutMetaData implements BiProcedure<ICalendar, VEvent>
{
    public final InstanceMetaData metaData;


    public PutMetaData(InstanceMetaData metaData)
    {
        this.metaData = metaData;
    }


    @Override
    public void process(ICalendar calendar, VEvent instance)
    {
        // A null uid removes UID by setting the property to null.
        instance.setProperty(Uid.class, metaData.uid() == null ? null : new Uid(metaData.uid()));

        // PresentValues yields nothing when the original time is absent, so any existing
        // RECURRENCE-ID is then left as it is.
        new PresentValues<>(metaData.originalInstanceTime()).forEachRemaining(
                t -> {
                    // RECURRENCE-ID must be set before the timezone step, which reads it back
                    // through getRecurrenceId.
                    instance.setProperty(RecurrenceId.class, new RecurrenceId(new DateTimeICalDate(t).value()));
                    // assign the observance/tzoffset
                    new PresentValues<>(new DatetimeTimezoneAssignment(t)).forEachRemaining(
                            localTime -> calendar.getTimezoneInfo().setTimezone(instance.getRecurrenceId(), localTime));
                });
    }
}
