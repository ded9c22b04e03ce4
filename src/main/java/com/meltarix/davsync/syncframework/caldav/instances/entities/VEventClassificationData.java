/*
 * Maps the event's CLASS property to the classification value of the sync model.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.component.VEvent;
import biweekly.property.Classification;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.model.Id;

public final class VEventClassificationData implements ClassificationData {
    public final VEvent event;

    public VEventClassificationData(VEvent event) {
        this.event = event;
    }

    @Override
    public Id<ClassificationData> id() {
        return ID;
    }

    @Override
    public Value value() {
        // A missing CLASS property is treated as PUBLIC. Values are matched case-insensitively, so
        // "private" also gives PRIVATE.
        Classification classification = event.getProperty(Classification.class);
        if (classification == null) {
            classification = new Classification("PUBLIC");
        }
        if ("PRIVATE".equalsIgnoreCase(classification.getValue()))
            return Value.PRIVATE;
        if ("CONFIDENTIAL".equalsIgnoreCase(classification.getValue()))
            return Value.CONFIDENTIAL;
        // Any value other than PRIVATE or CONFIDENTIAL, including unknown extension values, falls
        // through to PUBLIC.
        return Value.PUBLIC;
    }
}
