/*
 * Holds one smart header ad as an immutable value: sender and message text, content and opt-out
 * links, per-event tracking URL lists, targeting pairs, timestamps and display settings.
 */
package com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad

/**
 * Every property is a val, so changing a field such as isRead or lastTracked means building a new
 * instance with copy, which also brings value-based equality and hashing.
 */
data class SmartHeaderAdEntity(
    val adId: Long,
    val mailSenderId: String,
    val sender: String,
    val subject: String,
    val preview: String,
    val promotext: String,
    val contentUrl: String,
    val optoutUrl: String,
    val targeting: Map<String,String>,
    val expiresAt: Long,
    val iconUrl: String,
    val avatarIconUri: String,
    val deleteTrackingUrls: List<String>,
    val displayTrackingUrls: List<String>,
    val clickTrackingUrls: List<String>,
    val isRead: Boolean,
    val lastTracked: Long,
    val insertTimeStamp: Long,
    val campaignId: String,
    val bannerId: String,
    val closeButtonDelay: Long,
    val pgaAspectRatio: Float,
    val openInApp: Boolean
)
