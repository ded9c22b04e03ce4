/*
 * Holds one stored banner ad: its identifiers, account and folder, size and targeting maps,
 * tracking URL lists, fallback and hidden flags, insert time and expiry. Only targeting and the
 * tracking URL lists are nullable.
 */
package com.meltarix.portal.android.mail.advertising.data.local.entity.banner

data class BannerAdData(
    val adId: Long,
        val uuid: String,
        val adType: String,
        val folderType: String,
        val sizes: Map<String, String>,
        val content: String,
        val ppid: String,
        val targeting: Map<String, String>?,
        val displayTrackingUrls: List<String>?,
        val clickTrackingUrls: List<String>?,
        val accountUuid: String,
        val isFallback: Boolean,
        val isHidden: Boolean,
        val insertTimeStamp: Long,
        val parentAdUuid: String,
        val campaignId: String,
        val bannerId: String,
        val expiresAt: Long
)
