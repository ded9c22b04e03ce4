package com.meltarix.portal.android.mail.tracking

/**
 * Defines the section in a module where InfOnline Reach is being tracked.
 */
interface InfOnlineTrackerSection {

    /**
     * @return the reach event category.
     */
    val iOLCategory: String?

    /**
     * @return the event type.
     */
    val iOLEventType: Int
}
