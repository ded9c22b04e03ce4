/*
 * Carries the data of one technical tracking event as a data class implementing TrackingEvent.
 */
package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * eventData, userInteractionInfo and technicalEventInfo are required; only premiumEvents defaults
 * to null.
 */
data class TechnicalEvent(
    override val eventData: EventData,
    val userInteractionInfo: UserInteractionInfo,
    val technicalEventInfo: TechnicalEventInfo,
    val premiumEvents: PremiumEvents? = null
) : TrackingEvent
