package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences
import com.mail.mobile.android.mail.R
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import java.util.concurrent.TimeUnit

private const val INBOX_AD_ENABLED = "nma.messagelist.enabled"
private const val INBOX_AD_REFRESH_TIMEOUT = "nma.messagelist.refresh.timeout"
private const val INBOX_AD_DELETE_TIMEOUT = "nma.messagelist.delete.timeout"
private const val INBOX_AD_MAX_MULTI_TRACKING_URLS = "nma.messagelist.max.multi.tracking.urls"
private const val INBOX_AD_ON_DEMAND_TEST_GROUP = "nma.messagelist.ads.on.demand.test.group"
private const val MESSAGE_LIST_PROBABILITY = "adition.messagelist.probability"

/**
 * The advertisement settings of the remote configuration, under the keys that ConfigHandler also
 * reads (the inbox ad switch). The advertisement section of the document holds the smart header ad
 * only, so until it carries the inbox ad values every getter answers its default: inbox ads off,
 * the refresh timeout of the inbox_ad_refresh_timeout resource, expiry 24 hours after receipt.
 */
class AdvertisementConfigBlock(
    private val preferences: Lazy<SharedPreferences>,
    private val context: Context
) : ConfigBlock<ConfigDocument> {

    val isInboxAdEnabled: Boolean
        get() = preferences.get().getBoolean(INBOX_AD_ENABLED, false)

    /** Milliseconds between two inbox ad requests. */
    val inboxAdTimeout: Long
        get() = preferences.get().getLong(
            INBOX_AD_REFRESH_TIMEOUT,
            context.getString(R.string.inbox_ad_refresh_timeout).toLongOrNull() ?: TimeUnit.HOURS.toMillis(1)
        )

    val maxNumberOfMultiTrackingUrls: Int
        get() = preferences.get().getInt(INBOX_AD_MAX_MULTI_TRACKING_URLS, 10)

    fun getMessageListProbability(): Int = preferences.get().getInt(MESSAGE_LIST_PROBABILITY, 0)

    /** The test group that fetches ads on entering a smart category; empty when none. */
    fun fetchAdsOnEnteringSmartCategoryTestGroup(): String =
        preferences.get().getString(INBOX_AD_ON_DEMAND_TEST_GROUP, "").orEmpty()

    /** The expiry the ad gives, else the delete timeout after [receivedAt]. */
    fun getIBAExpiryDate(expiresAt: Long?, receivedAt: Long): Long =
        expiresAt ?: (receivedAt + preferences.get().getLong(INBOX_AD_DELETE_TIMEOUT, TimeUnit.HOURS.toMillis(24)))

    override fun persistConfiguration(configDocument: ConfigDocument) {}

    override fun postConfigHook() {}
}
