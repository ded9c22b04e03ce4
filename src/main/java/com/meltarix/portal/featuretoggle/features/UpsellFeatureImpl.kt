/*
 * Decides whether an account may be offered in-app purchase upsell. The suspending check resolves
 * the account and returns false when it has no IAP user id or its brand does not match the app's
 * brand. Otherwise it reads the remote upsell flag and stores it per account UUID. The blocking
 * variant reads that map first and otherwise runs the suspending check on the calling thread.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.UpsellConfig
import dagger.Lazy
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class UpsellFeatureImpl(
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val preferences: Preferences,
    private val appBrand: AppBrand,
) : UpsellFeature {
    // Account UUID -> Flag indicating if upsell is enabled or not
    // Note that the cache is never flushed so every account used during runtime is kept
    private val cache = ConcurrentHashMap<String, Boolean>()

    suspend fun isIapUpsellEnabled(account: Account) =
        (remoteConfigsRepository.get().getUserConfig(account.mUuid, UpsellConfig::class) as UpsellConfig)
            .isIapUpsellEnabled

    override suspend fun isUpsellPossible(value: AccountValue): Boolean {
        val account = value.resolve(preferences) ?: return false

        if (account.obfuscatedUserIdForIAP == null) {
            return false
        }

        if (!BrandHelper.isAppBrandMatchingBrand(account.brand, appBrand.appBrandValueInt)) {
            return false
        }

        val upsellEnabled = isIapUpsellEnabled(account)
        // Only accounts that reach the remote lookup are cached, so early false results are
        // recomputed on every call.
        cache[account.mUuid] = upsellEnabled
        return upsellEnabled
    }

    override fun isUpsellPossibleBlocking(accountValue: AccountValue.AccountObject): Boolean {
        val account = accountValue.resolve(preferences) ?: return false
        val cachedValue = cache[account.mUuid]
        if (cachedValue != null) {
            return cachedValue
        }

        Timber.w("isUpsellPossibleBlocking called with no cached value for account, blocking calling thread to fetch remote config")
        return runBlocking {
            // A check running past 3000 ms yields false, so the caller's thread is blocked for at
            // most about that long.
            withTimeoutOrNull(3000.milliseconds) {
                isUpsellPossible(accountValue)
            } ?: false
        }
    }
}
