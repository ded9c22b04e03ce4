package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.mail.tracking2.model.EventData;

/**
 * Supplies tracking event data for a section and must never return null.
 */
public interface HostTrackerSection {

    @NonNull
    EventData getTracking2EventData();
}
