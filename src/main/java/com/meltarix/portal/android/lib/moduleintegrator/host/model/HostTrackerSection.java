package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.tracking2.model.EventData;

/**
 * Supplies tracking event data for a section; null when the section has no tracking2 event.
 */
public interface HostTrackerSection {

    @Nullable
    EventData getTracking2EventData();
}
