/*
 * Holds one inbox ad record as an AdData, carrying the fields AdData declares plus its own promo
 * text, display tracking URLs, timestamps, hidden flag, aspect ratio and parent ad UUID. isRead is
 * the only mutable property, and setRead changes it in place.
 */
package com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.model.MessageType

/**
 * isRead is a constructor property, so it counts in equals and hashCode, and calling setRead
 * changes both for an instance already stored in a hash-based set or map.
 */
data class EndlessInboxAdDataEntity(
    override val adId: Long,
    override val uuid: String,
    override val sender: String,
    override val subject: String,
    override val preview: String,
    val promotext: String,
    override val type: MessageType,
    override val contentUrl: String,
    override val optoutUrl: String,
    override val targeting: Map<String, String>,
    override val expiresAt: Long,
    override val iconUrl: String,
    override val avatarIconUri: String,
    override val deleteTrackingUrls: List<String>,
    val displayTrackingUrls: List<String>,
    override val clickTrackingUrls: List<String>,
    override var isRead: Boolean,
    override val isDeleted: Boolean,
    override val accountUuid: String,
    val lastTracked: Long,
    override val isFallback: Boolean,
    val isHidden: Boolean,
    val insertTimeStamp: Long,
    override val campaignId: String,
    override val bannerId: String,
    override val folderType: String,
    override val closeButtonDelay: Long,
    override val showVisuals: Boolean,
    val pgaAspectRatio: Float,
    val parentAdUuid: String,
    override val ppid: String,
    override val position: Int,
    override val metaBidPayload: String,
) : AdData {
    /**
     * Mutates this instance instead of returning a copy, and only ever sets true, so nothing here
     * turns an ad back to unread.
     */
    override fun setRead() {
        isRead = true
    }
}
