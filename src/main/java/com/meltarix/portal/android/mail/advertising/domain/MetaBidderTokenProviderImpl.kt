/*
 * Supplies a Meta Audience Network bidder token only when the active accounts have Meta ads
 * enabled and the SDK already reports itself initialized; otherwise it returns null. The token
 * itself is fetched on the injected IO dispatcher.
 */
package com.meltarix.portal.android.mail.advertising.domain

import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

class MetaBidderTokenProviderImpl(
    private val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val accountManager: Lazy<AccountManager>,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>
) : MetaBidderTokenProvider {

    init {
        appContext.getSharedPreferences("debug.advertisement", Context.MODE_PRIVATE)
    }

    override suspend fun getBidderToken(): String? {
        // Only the flow's current value is read; later changes to the setting are not waited for.
        val isEnabled = activeAccountsHaveMetaAdsEnabledFlow(accountManager.get(), remoteConfigsRepository.get()).first()
        if (!isEnabled) return null

        // Nothing here starts the SDK, so a call made before initialization finishes gets null
        // instead of waiting.
        if (!AudienceNetworkAds.isInitialized(appContext)) {
            Timber.d("MetaSDK: bidder token skipped, Audience Network SDK not initialized yet.")
            return null
        }

        // The SDK call is moved onto the IO dispatcher, off the caller's thread.
        return withContext(ioDispatcher) {
            BidderTokenProvider.getBidderToken(appContext)
        }
    }
}
