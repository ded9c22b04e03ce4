/*
 * Keeps a cached ID5 identifier in line with the feature flag, consent and data age, fetching a
 * new one from the ID5 API when needed. manageID5 launches a background job that first drops stale
 * data, then clears the cache and stops if the flag is off or no account has full consent.
 * Otherwise it fetches only when the cache is missing or older than the refresh threshold. The
 * fetch builds request parameters from the package, the provider's IP, advertising ID and GDPR
 * string plus the device user agent, and writes a valid response into the cache's preferences.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.id5

import android.content.Context
import android.os.Build
import android.webkit.WebSettings

import androidx.core.content.edit

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.network.id5.ID5ApiService
import com.meltarix.portal.android.mail.advertising.data.preferences.ID5Cache
import com.meltarix.portal.android.mail.advertising.data.preferences.REFRESH_THRESHOLD_MILLIS
import com.meltarix.portal.android.mail.advertising.data.preferences.STALE_THRESHOLD_MILLIS
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.ID5Provider
import com.meltarix.portal.android.mail.advertising.domain.activeAccountsHaveId5EnabledFlow
import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5Data
import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5RequestParams
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

import timber.log.Timber

internal class ID5UseCase(
    private val accountManager: AccountManager,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val id5Cache: ID5Cache,
    private val id5ApiService: ID5ApiService,
    private val adDependencyProvider: AdDependencyProvider,
    private val context: Context,
) : ID5Provider {
    /**
     * Reads the cache only; it never starts a fetch, so it returns null until manageID5 has stored
     * data.
     */
    override fun getCachedId5(): ID5Data? = id5Cache.getCachedId5()

    /**
     * SupervisorJob keeps the scope usable after a failed job, so later manageID5 calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var manageJob: Job? = null

    fun manageID5() {
        manageJob = scope.launch {
            // Runs before the flag and consent checks, so data past the stale threshold is dropped
            // even when the job returns early below.
            id5Cache.getCachedId5()?.let { cachedId5 ->
                val dataAge = System.currentTimeMillis() - cachedId5.timestampMillis
                if (dataAge >= STALE_THRESHOLD_MILLIS) {
                    Timber.d("ID5: Cache is stale (>30 days), deleting")
                    id5Cache.clear()
                }
            }

            // first() takes only the current value, so the decision is made once per manageID5
            // call and later flag changes are not followed.
            val isFeatureEnabled = activeAccountsHaveId5EnabledFlow(accountManager, remoteConfigsRepository)
                .distinctUntilChanged()
                .first()

            if (!isFeatureEnabled) {
                Timber.d("ID5 feature flag is disabled, clearing cache")
                if (id5Cache.getCachedId5() != null) {
                    id5Cache.clear()
                }
                return@launch
            }

            // Check for consent on an account
            if (!adDependencyProvider.hasAnyAccountWithFullConsent()) {
                Timber.d("ID5: No account with full consent, clearing cache")
                if (id5Cache.getCachedId5() != null) {
                    Timber.d("ID5: Consent removal - clearing cached ID5 data")
                    id5Cache.clear()
                }
                return@launch
            }

            // Check if refresh is needed (older than 8 hours)
            val currentCache = id5Cache.getCachedId5()
            if (currentCache != null) {
                val dataAge = System.currentTimeMillis() - currentCache.timestampMillis

                // For example, a cache younger than REFRESH_THRESHOLD_MILLIS returns here, while
                // one at or past it falls through to fetchAndStoreId5.
                if (dataAge < REFRESH_THRESHOLD_MILLIS) {
                    Timber.d("ID5: Cache is fresh, no action needed")
                    return@launch
                }
            }

            Timber.d("ID5: Cache needs refresh (>8 hours)")

            fetchAndStoreId5()
        }
    }

    private suspend fun fetchAndStoreId5() {
        Timber.d("ID5: Generation start - fetching new ID5")

        val params = buildRequestParams()

        val response = id5ApiService.fetchId5(params)

        val universalUid = response?.universalUid
        val signature = response?.signature

        // On a null response or a blank field nothing is written, so the old cache, if any, stays
        // and the next manageID5 call tries again.
        if (universalUid.isNullOrBlank() || signature.isNullOrBlank()) {
            Timber.w("ID5: Invalid response received")
            return
        }

        // All three values go in one edit batch, which is applied when the block ends, so the new
        // uid and signature are stored together with their timestamp.
        id5Cache.preferences.edit {
            putString("id5_universal_uid", universalUid)
            putString("id5_signature", signature)
            putLong("id5_timestamp", System.currentTimeMillis())
        }

        Timber.d("ID5 data saved to cache")
        Timber.d("ID5: Successfully fetched and stored ID5 data")
    }

    private suspend fun buildRequestParams(): ID5RequestParams {
        // The previous signature is sent back when one is cached; on a first fetch this is null.
        val existingSignature = id5Cache.getCachedId5()?.signature

        // A failed package lookup is logged and leads to an empty appVersion instead of stopping
        // the request.
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            Timber.w(e, "ID5: Failed to get package info")
            null
        }

        return ID5RequestParams(
            partnerId = 1511,
            bundle = context.packageName,
            appVersion = packageInfo?.versionName ?: "",
            ip = adDependencyProvider.getSavedPublicIPAddress(),
            userAgent = getUserAgent(),
            signature = existingSignature,
            advertisingId = adDependencyProvider.getAdvertisingId(),
            gdprConsent = adDependencyProvider.getGdprConsentString(),
        )
    }

    private suspend fun getUserAgent(): String = try {
        // The default user agent is read on mainDispatcher, not on the scope's background
        // dispatcher.
        withContext(mainDispatcher) {
            WebSettings.getDefaultUserAgent(context)
        }
    } catch (e: Exception) {
        // Falls back to a minimal user-agent string that includes only the OS release.
        Timber.w(e, "ID5: Failed to get default user agent, using fallback")
        "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE})"
    }
}
