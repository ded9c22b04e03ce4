/*
 * Supplies the event's title from SUMMARY and its description from DESCRIPTION.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Description;
import biweekly.property.Summary;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.ValueSingle;

public final class VEventSubjectData implements SubjectData {
    public final VEvent event;

    public VEventSubjectData(VEvent event) {
        this.event = event;
    }

    @Override
    public Id<SubjectData> id() {
        return ID;
    }

    @Override
    public String title() {
        // When the SUMMARY property is absent, the title is the empty string, never null.
        Summary summary = event.getProperty(Summary.class);
        Single<String> fallback = new ValueSingle<>("");
        return summary != null ? summary.getValue() : fallback.value();
    }

    @Override
    public String description() {
        // When the DESCRIPTION property is absent, the description is the empty string, the same
        // way the title is handled.
        Description description = event.getProperty(Description.class);
        Single<String> fallback = new ValueSingle<>("");
        return description != null ? description.getValue() : fallback.value();
    }
}
