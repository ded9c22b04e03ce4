package com.meltarix.portal.modules;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.tracking.Tracker;

import java.util.Collections;

/**
 * implementation of the tracker object.
 */
public final class HostTracker {
    private final Tracker tracker;

    public HostTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Hands a module's pixel to the app's tracker, as the mail code's own submitPixel calls do.
     */
    public void callTracker(HostTrackerSection trackerSection, String label) {
        tracker.submitPixel(trackerSection, label, Collections.emptyList());
    }
}
