package com.meltarix.portal.android.mail.commons.ads

/**
 * Include all required data for displaying webview banner ads.
 */
data class BannerData(
    val accountUuid: String,
    val uuid: String,
    val sizes: Set<Pair<Int, Int>>,
    val content: String,
    val folderType: String,
    val clickUrl: List<String>?,
    val displayUrl: List<String>?,
    val bannerId: String?,
    val campaignId: String?,
)
