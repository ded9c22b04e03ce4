/*
 * Exposes the event's LOCATION text as location data for the sync model.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Location;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.ValueSingle;

public final class VEventLocationData implements LocationData {
    public final VEvent event;

    public VEventLocationData(VEvent event) {
        this.event = event;
    }

    @Override
    public Id<LocationData> id() {
        return ID;
    }

    @Override
    public String location() {
        Location location = event.getProperty(Location.class);
        Single<String> fallback = new ValueSingle<>("");
        // An event without a LOCATION property yields the empty string instead of null.
        return location != null ? location.getValue() : fallback.value();
    }
}
