/*
 * Builds the tracking event for entering a mail screen. The event is a user action on an
 * application page in the mail area.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType

/**
 * The user action of entering a mail screen, named after the screen's content.
 */
class ScreenEnterTrackerSection(private val screenName: String) : HostTrackerSection {
    /**
     * The screen name becomes the event's second value, and the last two values stay null.
     */
    override fun getTracking2EventData(): EventData =
        EventData(BusinessEventType.USER_ACTION, screenName, PageType.APPLICATION, ApplicationArea.MAIL, null, null)
}
