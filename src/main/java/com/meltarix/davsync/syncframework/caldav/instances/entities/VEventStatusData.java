/*
 * Maps the event's STATUS property onto the confirmed, canceled and tentative states of the sync
 * model.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Status;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.model.Id;

public final class VEventStatusData implements StatusData {
    public final VEvent event;

    public VEventStatusData(VEvent event) {
        this.event = event;
    }

    @Override
    public Id<StatusData> id() {
        return ID;
    }

    @Override
    public Value value() {
        // A missing STATUS property is treated as NEEDS-ACTION, which ends in TENTATIVE. The
        // iCalendar spelling CANCELLED maps to CANCELED.
        Status status = event.getProperty(Status.class);
        if (status == null) {
            status = new Status("NEEDS-ACTION");
        }
        if ("CONFIRMED".equalsIgnoreCase(status.getValue()))
            return Value.CONFIRMED;
        if ("CANCELLED".equalsIgnoreCase(status.getValue()))
            return Value.CANCELED;
        // Every other status, for example NEEDS-ACTION or an unknown value, is reported as
        // TENTATIVE.
        return Value.TENTATIVE;
    }
}
