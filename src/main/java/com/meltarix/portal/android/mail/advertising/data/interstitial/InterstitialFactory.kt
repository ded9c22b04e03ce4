/*
 * Decides whether an interstitial may be shown for an account. It combines the ad-free state,
 * account validity, feature flags (each taken as the first value of its flow) and a shown count
 * and timestamp kept in shared preferences. InterstitialController increments that count and
 * stamps the time when an ad is shown. This class reads the timestamp to measure the capping
 * period and resets the count to zero once the period is over.
 */
package com.meltarix.portal.android.mail.advertising.data.interstitial

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.featuretoggle.features.interstitial.InterstitialFeatureFlagsManager

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

private const val MILLI_SECONDS_IN_HOUR: Long = 1000 * 60 * 60
/**
 * These names must match InterstitialController's, since both classes read and write the same
 * preference file.
 */
private const val PREF_INTERSTITIAL = "InterstitialPref"
private const val KEY_INTERSTITIAL_COUNT = "interstitial.count"
private const val KEY_INTERSTITIAL_TIMESTAMP = "interstitial.timestamp"

class InterstitialFactory @Inject constructor(
    val context: Context,
    val interstitialController: InterstitialController,
    val interstitialManagerProvider: Provider<DoubleClickInterstitialManager>,
    val adDependencyProvider: AdDependencyProvider,
    val interstitialFeatureFlagsManager: InterstitialFeatureFlagsManager
) {

    suspend fun isCappingPeriodOver(accountId: AccountId): Boolean {
        val hourInterval = interstitialFeatureFlagsManager.getInterstitialFrequencyPeriod(accountId.uuid)
            .distinctUntilChanged().first()
        val startCappingPeriod = interstitialController.appContext
            .getSharedPreferences(PREF_INTERSTITIAL, Context.MODE_PRIVATE)
            .getLong(KEY_INTERSTITIAL_TIMESTAMP, 0)

        // Whole hours since the last shown ad, truncated by integer division: 5,400,000 ms elapsed
        // gives 1, so a 2-hour interval is not yet over. With no stored timestamp the default 0
        // makes the elapsed time huge, and the period counts as over.
        val capPeriod = (System.currentTimeMillis() - startCappingPeriod) / MILLI_SECONDS_IN_HOUR
        return capPeriod >= hourInterval
    }

    /**
     * Returns false if the interstitial maximum count is reached during the capping period
     * only when the capping period is not over. If the capping period is finished or the
     * maximum is not reached yet, then returns true.
     */
    @Suppress("ReturnCount")
    internal suspend fun isInterstitialAllowed(accountId: AccountId): Boolean {

        if (adDependencyProvider.isAdfree() || !accountId.isValid) {
            return false
        }

        val allowed = interstitialFeatureFlagsManager.isInterstitialEnabled(accountId.uuid)
            .distinctUntilChanged().first()

        if (!allowed) {
            return false
        }

        // Below the maximum the ad is allowed without checking the period or resetting anything.
        if (!interstitialController.isInterstitialMaxCountReached(accountId.uuid)) {
            return true
        }

        if (!isCappingPeriodOver(accountId)) {
            return false
        }

        val prefDefaultValue: Int = 0
        val sharedPref: SharedPreferences = interstitialController.appContext
            .getSharedPreferences(PREF_INTERSTITIAL, Context.MODE_PRIVATE)
        // When the period is over and the maximum was reached, restarting the count at zero lets
        // later requests pass the count check until the maximum is reached again.
        sharedPref.edit {
            putInt(KEY_INTERSTITIAL_COUNT, prefDefaultValue)
        }

        return true
    }

    internal suspend fun isInterstitialEnabledAndNotAdFree(accountId: AccountId): Boolean {
        val enabled = interstitialFeatureFlagsManager.isInterstitialEnabled(accountId.uuid)
            .distinctUntilChanged().first()
        return enabled && !adDependencyProvider.isAdfree()
    }
}
