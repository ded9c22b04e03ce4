package com.meltarix.portal.android.mail.tracking


import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event

/**
 * The tracking information for a specific tracking action.
 *
 * @param tropValue The TROP value associated with the tracking action.
 * @param eventType The event type for the tracking action.
 * @param iolCategory The category of InfoOnline for the tracking action.
 * @param tracking2Event The [Tracking2Event] of the mail module tracking action.
 */
class TrackerSection(
    val tropValue: String? = null,
    val eventType: Int = 0,
    val iolCategory: String? = null,
    private val tracking2Event: Tracking2Event? = null
) :
    HostTrackerSection, InfOnlineTrackerSection {
    /**
     * A section that carries only its Tracking 2.0 event, with an optional event type.
     */
    constructor(tracking2Event: Tracking2Event, eventType: Int = 0) : this(null, eventType, null, tracking2Event)

    override val iOLEventType: Int
        get() = eventType

    override val iOLCategory: String?
        get() = iolCategory

    /**
     * This is null when the section was built without a tracking2Event.
     */
    override fun getTracking2EventData() = tracking2Event?.toEventData()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // TrackerSection is final, so this check admits only exact TrackerSection instances and
        // keeps equals symmetric.
        if (other !is TrackerSection) return false

        return tropValue == other.tropValue &&
            eventType == other.eventType &&
            iolCategory == other.iolCategory &&
            tracking2Event == other.tracking2Event
    }

    /**
     * This must combine the same four fields that equals compares, and null fields add 0. With
     * every field at its default the hash is 0, because each step is 0 * 31 + 0.
     */
    override fun hashCode(): Int {
        var result = tropValue?.hashCode() ?: 0
        // 0 stands for no event type
        result = result * 31 + (if (eventType == 0) 0 else eventType - 1)
        result = result * 31 + (iolCategory?.hashCode() ?: 0)
        result = result * 31 + (tracking2Event?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only tracking2Event is shown, so an unset one prints "null", and two unequal sections
        // can print the same text.
        return tracking2Event.toString()
    }
}
