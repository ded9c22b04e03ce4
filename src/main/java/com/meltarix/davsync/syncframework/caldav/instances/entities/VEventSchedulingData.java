/*
 * Reports the event's organizer email and falls back to the calendar owner.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Organizer;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;

public final class VEventSchedulingData implements SchedulingData {
    public final VEvent event;
    public final FirstOwner calendarOwner;

    public VEventSchedulingData(VEvent event, FirstOwner calendarOwner) {
        this.event = event;
        this.calendarOwner = calendarOwner;
    }

    @Override
    public Id<SchedulingData> id() {
        return ID;
    }

    @Override
    public Optional<String> organizer() {
        // The fallback is used only when the ORGANIZER property is missing. An ORGANIZER that has
        // no email gives an empty result and does not fall back to the owner. If the owner value
        // is null too, the result is also empty.
        Organizer organizer = event.getProperty(Organizer.class);
        // falls back to the calendar owner if the event has no organizer
        return new NullSafe<>(organizer != null ? organizer.getEmail() : calendarOwner.value());
    }
}
