package com.meltarix.portal.android.mail.tracking2.dsl.scope;

import com.meltarix.portal.android.mail.tracking2.model.EventType;

import java.util.ArrayList;

/**
 * Adds an [EventType] built from the value 0 to a list.
 */
public final class EventTypeDefaults {

    /**
     * Appends one EventType built from 0; the list must not be null.
     */
    public static void addDefaultEventType(ArrayList<EventType> buffer) {
        buffer.add(new EventType(0));
    }
}
