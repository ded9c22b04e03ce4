/*
 * Gates and performs Criteo header bidding for the mail list. setImageLoader and getBid first
 * check areAdsEnabled, which requires the Criteo feature to be on and the user not to be ad-free.
 * The lazy criteoInstance initializes the SDK on first access, so setImageLoader reads it before
 * registering the loader, and getBid reaches it inside the bid call. getBid turns the
 * callback-based loadBid into a suspending call through callWithTimeout. It returns null when ads
 * are off, the unit type is unsupported, or no response arrives in time.
 */
package com.meltarix.portal.mail.maillist.ads

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.criteo.publisher.Bid
import com.criteo.publisher.BidResponseListener
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.BannerAdUnit
import com.criteo.publisher.model.NativeAdUnit
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity
import com.meltarix.portal.android.mail.commons.ads.PreBiddingAdType
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

@StabilityInferred(parameters = 0)
class CriteoWrapper(
    appContext: Context,
    private val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
) {

    /**
     * Initializes the SDK with the configured publisher id, or a fallback literal when none is
     * configured, with no pre-registered ad units and debug logs off. A CriteoInitException is
     * logged and swallowed, and the value is always Criteo.getInstance().
     */
    internal val criteoInstance by lazy {
        try {
            Timber.d("Initializing Criteo SDK ")
            Criteo.Builder(
                appContext.applicationContext as Application,
                coCosConfigModuleAdapter.getCriteoPublisherId() ?: "YOUR_CRITEO_PUBLISHER_ID",
            )
                .adUnits(ArrayList())
                .debugLogsEnabled(false)
                .init()
        } catch (e: CriteoInitException) {
            Timber.d("Exception in initializing Criteo SDK")
        }

        Criteo.getInstance()
    }

    /**
     * Ads get disabled by features or client is ad-free
     */
    private fun areAdsEnabled(): Boolean {
        val areEnabled =
            featureManagerModuleAdapter.isCriteoAdFeatureEnabled() && featureManagerModuleAdapter.isAdFreeCustomer().not()
        if (!areEnabled) {
            Timber.d("Ads are disabled")
        }
        return areEnabled
    }

    fun setImageLoader(criteoImageLoader: CriteoImageLoader) {
        if (areAdsEnabled()) {
            // This bare read forces the lazy SDK initialization before the loader is registered.
            criteoInstance
            CriteoNativeLoader.setImageLoader(criteoImageLoader)
        }
    }

    /**
     * Fetches a bid from Criteo for the given pre-bidding ad unit, or null on timeout
     */
    suspend fun getBid(preBiddingEntity: AccountPreBiddingAdUnitEntity): Bid? {
        return if (areAdsEnabled() && preBiddingEntity.type in
            listOf(PreBiddingAdType.INBOX_AD.value, PreBiddingAdType.AD_PLACEMENT.value)
        ) {
            callWithTimeout<Bid?> { continuation ->
                criteoInstance.loadBid(
                    if (preBiddingEntity.type == PreBiddingAdType.INBOX_AD.value) {
                        NativeAdUnit(preBiddingEntity.preBiddingAdUnit)
                    } else {
                        val adSize = preBiddingEntity.sizes!!.run {
                            AdSize(
                                keys.first().toInt(),
                                this[keys.first()]!!.toInt(),
                            )
                        }
                        BannerAdUnit(preBiddingEntity.preBiddingAdUnit, adSize)
                    },
                    object : BidResponseListener {
                        override fun onResponse(bid: Bid?) {
                            // Resumes the suspended getBid with the bid, which may itself be null.
                            continuation.resume(bid)
                        }
                    },
                )
            }
        } else {
            null
        }
    }

    /**
     * Block wrapper with a potential result
     */
    suspend inline fun <reified T> callWithTimeout(
        timeOut: Long = LOAD_BID_TIMEOUT_IN_MS,
        crossinline block: (CancellableContinuation<T>) -> Unit,
    ): T? =
        withTimeoutOrNull(timeOut) {
            // withTimeoutOrNull cancels the suspension after timeOut ms (5,000 by default) and
            // returns null, so a listener that never responds cannot block the caller.
            suspendCancellableCoroutine { continuation, -> block(continuation) }
        }

    companion object {
        const val LOAD_BID_TIMEOUT_IN_MS = 5_000L
    }
}
