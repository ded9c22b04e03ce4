/*
 * Describes one user tracking event as an immutable set of properties that satisfies the
 * TrackingEvent contract through its overridden eventData. The event data, interaction info and
 * message list are required, and every other context object is nullable.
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

/**
 * The generated equals and hashCode cover all eleven properties, including the contents of the
 * mutable ArrayList.
 */
data class UserEvent(
    override val eventData: EventData,
    val userInteractionInfo: UserInteractionInfo,
    val mailMessagesInfoList: ArrayList<MailMessageInfo>,
    val mailListInfo: MailListInfo?,
    val alertInfo: AlertInfo?,
    val productSalesInfo: ProductSalesInfo?,
    val mediaCode: MediaCode?,
    val premiumEvents: PremiumEvents?,
    val smartInboxComponentInfo: SmartInboxComponentInfo?,
    val cloudListInfo: CloudListInfo?,
    val affectedFilesInfo: AffectedFilesInfo?
) : TrackingEvent
