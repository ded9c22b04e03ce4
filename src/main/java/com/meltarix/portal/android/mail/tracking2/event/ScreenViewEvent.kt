/*
 * Carries the data of one screen view tracking event as a data class implementing TrackingEvent.
 */
package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.SetupInfo
import com.meltarix.portal.android.mail.tracking2.model.ThirdPartyPartnerInfo

/**
 * Only eventData is required; isDummyScreen defaults to false and the other six fields default to
 * null, so a bare screen view needs just eventData.
 */
data class ScreenViewEvent(
    override val eventData: EventData,
    val isDummyScreen: Boolean = false,
    val eventType: EventType? = null,
    val cloudListInfo: CloudListInfo? = null,
    val premium: PremiumEvents? = null,
    val mailListInfo: MailListInfo? = null,
    val thirdPartyPartnerInfo: ThirdPartyPartnerInfo? = null,
    val setupInfo: SetupInfo? = null
) : TrackingEvent
