/*
 * Sends folder management events to the given Tracker. Both folder-limit methods pass the caller's
 * timestamp to callTracker with two payloads: an interaction info for the layer, and a premium
 * event that pairs a fixed funnel entry point with the stored media code.
 */
package com.meltarix.portal.tracking.foldermanagement

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * mediaCode may be null (the graph builds the tracker without one); it is passed unchanged into every
 * premium event.
 */
class PixelFolderManagementTracker @JvmOverloads constructor(
    private val tracker: Tracker,
    private val mediaCode: String? = null,
) : FolderManagementTracker {

    /**
     * The exposure event only gives a component path, while the tap event also sets an event type.
     */
    override fun trackExposeFolderLimitReached(timestamp: Long) {
        tracker.callTracker(
            timestamp,
            TrackerSection(
                Tracking2Event.Mail.FolderManagement.ExposeFolderLimitReached
            ),
            listOf(
                UserInteractionInfo(
                    componentPath = "folderlimit-reached-layer",
                ),
                PremiumEvents(
                    funnelEntryPoint = "mail_foldermanagement_folderlimit",
                    mediaCode = mediaCode
                )
            )
        )
    }

    /**
     * The screen view uses the folder management section itself, with no nested event, and passes
     * null as its extra data.
     */
    override fun trackScreenView() {
        tracker.submitPixel(TrackerSection(Tracking2Event.Mail.FolderManagement), null)
    }

    /**
     * The component path adds the upgrade link segment to the exposure path, and the funnel entry
     * point matches the exposure event.
     */
    override fun trackTapFolderLimitReached(timestamp: Long) {
        tracker.callTracker(
            timestamp,
            TrackerSection(
                Tracking2Event.Mail.FolderManagement.TapFolderLimitReached
            ),
            listOf(
                UserInteractionInfo(
                    componentPath = "folderlimit-reached-layer.upgrade-link",
                    eventType = "tap",
                ),
                PremiumEvents(
                    funnelEntryPoint = "mail_foldermanagement_folderlimit",
                    mediaCode = mediaCode
                )
            )
        )
    }
}
