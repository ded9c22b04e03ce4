package com.meltarix.portal.android.mail.advertising.data.interstitial

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.featuretoggle.features.interstitial.InterstitialFeatureFlagsManager

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * Same file and keys as InterstitialFactory, which resets this count and reads the timestamp; the
 * names must match for the reset to reach this counter.
 */
private const val PREF_INTERSTITIAL = "InterstitialPref"
private const val KEY_INTERSTITIAL_COUNT = "interstitial.count"
private const val KEY_INTERSTITIAL_TIMESTAMP = "interstitial.timestamp"

class InterstitialController(
    val appContext: Context,
    val adDependencyProvider: AdDependencyProvider,
    val interstitialFeatureFlagsManager: InterstitialFeatureFlagsManager
) {

    /**
     * Returns false if the interstitial maximum count is not reached yet.
     */
    suspend fun isInterstitialMaxCountReached(accountIdUuId: String): Boolean {
        val sharedPref: SharedPreferences = appContext.getSharedPreferences(PREF_INTERSTITIAL, Context.MODE_PRIVATE)

        val counter: Int = sharedPref.getInt(KEY_INTERSTITIAL_COUNT, 0)

        val interstitialMaxLimitCount = interstitialFeatureFlagsManager.getInterstitialFrequency(accountIdUuId)
            .distinctUntilChanged().first()

        // With no stored count the counter is 0, so a limit of 0 or less counts as reached at
        // once.
        return counter >= interstitialMaxLimitCount
    }

    /**
     * Counts a shown interstitial; the time it was shown starts the capping period that
     * InterstitialFactory.isCappingPeriodOver measures.
     */
    fun incrementInterstitialShownCount() {
        val sharedPref: SharedPreferences = appContext.getSharedPreferences(PREF_INTERSTITIAL, Context.MODE_PRIVATE)
        sharedPref.edit {
            putInt(KEY_INTERSTITIAL_COUNT, sharedPref.getInt(KEY_INTERSTITIAL_COUNT, 0) + 1)
            putLong(KEY_INTERSTITIAL_TIMESTAMP, System.currentTimeMillis())
        }
    }
}
