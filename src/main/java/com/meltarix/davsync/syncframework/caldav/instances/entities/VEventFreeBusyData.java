/*
 * Maps the event's TRANSP property to free/busy: TRANSPARENT means FREE and everything else means
 * BUSY.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Transparency;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.model.Id;

public final class VEventFreeBusyData implements FreeBusyData {
    public final VEvent event;

    public VEventFreeBusyData(VEvent event) {
        this.event = event;
    }

    @Override
    public Id<FreeBusyData> id() {
        return ID;
    }

    @Override
    public Value value() {
        // A missing TRANSP property defaults to OPAQUE and therefore reports BUSY. The comparison
        // ignores case.
        Transparency transparency = event.getProperty(Transparency.class);
        if (transparency == null) {
            transparency = new Transparency("OPAQUE");
        }
        return "TRANSPARENT".equalsIgnoreCase(transparency.getValue()) ?
                Value.FREE :
                Value.BUSY;
    }
}
