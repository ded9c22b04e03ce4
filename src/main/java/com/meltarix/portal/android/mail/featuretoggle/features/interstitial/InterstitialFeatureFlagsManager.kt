/*
 * Exposes per-key interstitial ad settings as flows read from the remote config repository. The
 * enabled, frequency and frequency-period methods each wrap the config flow in a flow that emits
 * one field.
 */
package com.meltarix.portal.android.mail.featuretoggle.features.interstitial

import android.content.Context
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.InterstitialAdConfig
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class InterstitialFeatureFlagsManager(
    context: Context,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
) {
    /**
     * The repository is resolved through the Lazy on first use, and distinctUntilChanged drops any
     * config equal to the one just before it.
     */
    fun getInterstitialAdConfig(key: String): Flow<InterstitialAdConfig> = remoteConfigsRepository.get()
        .getUserConfigFlow(
            key,
            InterstitialAdConfig::class
        )
        .distinctUntilChanged()

    fun isInterstitialEnabled(key: String): Flow<Boolean> = InterstitialEnabledFlow(getInterstitialAdConfig(key))

    fun getInterstitialFrequency(key: String): Flow<Int> = InterstitialFrequencyFlow(getInterstitialAdConfig(key))

    fun getInterstitialFrequencyPeriod(key: String): Flow<Int> =
        InterstitialFrequencyPeriodFlow(getInterstitialAdConfig(key))
}
