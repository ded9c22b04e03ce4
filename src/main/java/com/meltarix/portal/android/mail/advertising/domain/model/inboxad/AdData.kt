/*
 * Defines the read-only contract for an inbox ad: its content, tracking URLs, targeting and
 * display state. It adds a default expiry check and a setRead hook that implementations must
 * provide.
 */
package com.meltarix.portal.android.mail.advertising.domain.model.inboxad

import com.meltarix.portal.model.MessageType

/**
 * Describes the ad to show including custom data.
 */
interface AdData {
    val adId: Long
    val contentUrl: String
    val clickTrackingUrls: List<String>
    val deleteTrackingUrls: List<String>
    val subject: String
    val sender: String
    val preview: String
    val avatarIconUri: String
    val optoutUrl: String
    val iconUrl: String
    val type: MessageType
    val expiresAt: Long
    val ppid: String
    val bannerId: String
    val metaBidPayload: String
    val campaignId: String
    val closeButtonDelay: Long
    val targeting: Map<String, String>
    val position: Int
    val uuid: String
    val accountUuid: String
    val showVisuals: Boolean
    val isFallback: Boolean
    val isDeleted: Boolean
    val isRead: Boolean
    val folderType: String

    /**
     * Expiry is inclusive: with expiresAt 1000, a currentTime of 1000 already counts as expired,
     * so currentTime must use the same unit as expiresAt.
     */
    fun isExpired(currentTime: Long): Boolean {
        return expiresAt <= currentTime
    }

    fun setRead()
}
