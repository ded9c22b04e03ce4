/*
 * Forwards tracking events to the host application's tracker. It looks that tracker up through
 * ComponentProvider's application component on every call instead of holding a reference to it.
 * Both callTracker overloads go through submitPixel, and the overload without a label passes null.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

public class FileTracker implements Tracker {

    public static final String LABEL_SIZE = "size";
    public static final String LABEL_MEDIACODE = "mc";
    public static final String LABEL_ERROR_TYPE = "errtype";
    public static final String LABEL_COUNT = "count";
    public static final String LABEL_REASON = "reason";
    public static final String LABEL_STATUS = "status";
    public static final String LABEL_VARIANT = "variant";
    public static final String LABEL_UI_VARIANT = "uivariant";
    public static final String LABEL_CONTENT_POSITION = "contentposition";
    public static final String LABEL_CAMPAIGN = "campaign";
    public static final String LABEL_AUTO_UPLOAD_ENABLED = "auto_upload_enabled";

    @Override
    public void callTracker(final HostTrackerSection trackerSection) {
        // A null label means the event is sent without one. How that null is handled is decided by
        // the host tracker.
        submitPixel(trackerSection, null);
    }

    @Override
    public void callTracker(final HostTrackerSection trackerSection, final String label) {
        submitPixel(trackerSection, label);
    }

    private void submitPixel(final HostTrackerSection trackerSection, final String label) {
        // The lookup happens on each call, so ComponentProvider must already hold an application
        // component when the first event is tracked.
        ComponentProvider.getApplicationComponent().getHostApi().getHostTracker().callTracker(trackerSection, label);
    }
}
