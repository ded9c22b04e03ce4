/*
 * Carries the data of one expose tracking event as an immutable data class implementing
 * TrackingEvent.
 */
package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.AffectedFilesInfo
import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

import java.util.ArrayList

/**
 * eventData, mailMessagesInfoList and userInteractionInfo have no default, so every construction
 * must supply them; the other eight info fields default to null. The ArrayList is kept by
 * reference, so later changes to it show up in equals, hashCode and in copies.
 */
data class ExposeEvent(
    override val eventData: EventData,
        val mailMessagesInfoList: ArrayList<MailMessageInfo>,
    val mailListInfo: MailListInfo? = null,
    val alertInfo: AlertInfo? = null,
    val productSalesInfo: ProductSalesInfo? = null,
    val mediaCode: MediaCode? = null,
    val userInteractionInfo: UserInteractionInfo,
    val premiumEvents: PremiumEvents? = null,
    val smartInboxComponentInfo: SmartInboxComponentInfo? = null,
    val cloudListInfo: CloudListInfo? = null,
    val affectedFilesInfo: AffectedFilesInfo? = null
) : TrackingEvent
