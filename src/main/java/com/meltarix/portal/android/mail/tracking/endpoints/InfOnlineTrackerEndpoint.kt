/*
 * Sends reach-measurement view events to the INFOnline library when an account is in an OEWA
 * session, allows reach tracking, and supplies both a mapped category and a tracking ID.
 * submitPixel filters its input and builds an InfOnlineEvent. It compares that event with
 * lastSentEvent to drop events that differ only in device orientation, then builds an IOLViewEvent
 * and logs it through the session obtained from InfOnlineReachTracker. lastSentEvent is the only
 * state kept between calls, and logEvent does nothing.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.InfOnlineTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent

import de.infonline.lib.IOLSessionType
import de.infonline.lib.IOLViewEvent
import de.infonline.lib.l0

import timber.log.Timber

internal class InfOnlineTrackerEndpoint(
    private val context: Context,
    private val infOnlineReachTracker: InfOnlineReachTracker,
    orientationUtil: OrientationUtil
) : TrackerEndpoint {

    internal companion object {
        /**
         * Only these three category keys are accepted; any other iOLCategory makes submitPixel
         * return without sending.
         */
        val AGOF_OWA_MAPPING = hashMapOf(
            "97" to "Service/Messaging/Email",
            "264" to "RedCont/Homepage/Homepage",
            "280" to "Service/Unternehmenskommunikation/Sonstiges"
        )
    }

    /**
     * Updated after every call that gets past the filters, whether the event was sent, skipped, or
     * its logging threw.
     */
    var lastSentEvent: InfOnlineTrackerEndpoint.InfOnlineEvent? = null

    /**
     * Data-class equality over all five fields is what the orientation de-duplication in
     * submitPixel compares.
     */
    internal data class InfOnlineEvent(
        val iolEventType: Int,
        val oewaCategory: String,
        val iolSessionType: IOLSessionType,
        val iolTrackingId: String,
        val orientation: Int
    ) {
        init {
            if (iolEventType == 0) throw NullPointerException()
        }

        private fun getTypeString() = when (iolEventType) {
            1 -> "Appeared"
            2 -> "Refreshed"
            3 -> "Disappeared"
            else -> null
        }

        /**
         * Prints the event type as its name, or as null for values outside 1 to 3.
         */
        override fun toString() =
            "InfOnlineEvent(iolEventType=${getTypeString()}, oewaCategory=$oewaCategory, " +
                "iolSessionType=$iolSessionType, iolTrackingId=$iolTrackingId, orientation=$orientation)"
    }

    override suspend fun logEvent(info: TrackingAccountInfo?, event: AnalyticsEvent) = Unit

    override suspend fun submitPixel(
        accountInfo: TrackingAccountInfo?,
        data: HostTrackerSection,
        labels: String?,
        attributes: List<AdditionalTracking2Info>
    ) {
        accountInfo ?: return

        val iolSessionType = accountInfo.iolSessionType

        if (iolSessionType != IOLSessionType.OEWA) return

        if (!accountInfo.trackingPermissions.isReachTrackingAllowed) return

        // Only InfOnlineTrackerSection data carries the INFOnline fields; other section types are
        // ignored.
        val infOnlineData = data as? InfOnlineTrackerSection ?: return

        val iolEventType = infOnlineData.iOLEventType
        if (iolEventType == 0) return

        val oewaCategory = infOnlineData.iOLCategory?.let { AGOF_OWA_MAPPING[it] } ?: return
        val iolTrackingId = accountInfo.iolTrackingId ?: return

        val orientation = OrientationUtil.storedOrientation

        val infOnlineEvent =
            InfOnlineEvent(iolEventType, oewaCategory, iolSessionType, iolTrackingId, orientation)

        // The local copy lets the mutable property be smart-cast after the null check.
        val lastSentEvent = lastSentEvent

        if (lastSentEvent != null) {
            // We only send the current view event either if it is different to the last sent event
            // or if the last sent event has the same device orientation

            val lastEventOrientation = lastSentEvent.orientation

            // Example: the last sent event was Appeared in orientation 1, and the same event now
            // arrives in orientation 2. The copy rebuilt with orientation 1 equals the last event,
            // so nothing is sent, but the new event is stored. A repeat in orientation 2 then
            // fails this test and is sent.
            if (
                (orientation != lastEventOrientation) &&
                InfOnlineEvent(iolEventType, oewaCategory, iolSessionType, iolTrackingId, lastEventOrientation) == lastSentEvent
            ) {
                this.lastSentEvent = infOnlineEvent
                return
            }
        }

        try {
            val infOnlineEvent = IOLViewEvent().apply {
                identifier = "view"
                state = when (iolEventType) {
                    1 -> "appeared"
                    2 -> "refreshed"
                    3 -> "disappeared"
                    else -> throw NullPointerException()
                }
                comment = l0.a(oewaCategory, 2, "comment")
                category = l0.a(oewaCategory, 3, "category")
            }
            val infOnlineSession =
                infOnlineReachTracker.getIOLSession(
                    context,
                    iolSessionType,
                    iolTrackingId
                )
            infOnlineSession.logEvent(infOnlineEvent)
        } catch (e: Exception) {
            // Failures while building or logging the event are only logged, so submitPixel does
            // not throw from this block.
            Timber.e(e, "Crash when submitting pixel to INFOnline")
        }

        this.lastSentEvent = infOnlineEvent
    }
}
