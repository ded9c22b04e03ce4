/*
 * Describes per-account interstitial ad settings: an on/off switch plus frequency and
 * frequencyPeriod values, which are off or zero by default. In the companion, only mailcom turns
 * ads on.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("interstitialAdsConfig")
data class InterstitialAdConfig(
    val isEnabled: Boolean = false,
    val frequency: Int = 0,
    val frequencyPeriod: Int = 0
) : UserConfig {
    companion object: AccountBrandConfigFactory<InterstitialAdConfig> {

        override fun eue(): InterstitialAdConfig = default()
        override fun gmxNet(): InterstitialAdConfig = gmx()
        override fun gmxCom(): InterstitialAdConfig = gmx()
        override fun gmx(): InterstitialAdConfig = default()

        /**
         * The arguments are positional and map to isEnabled, frequency and frequencyPeriod in that
         * order, so reordering the constructor parameters would quietly change this config.
         */
        override fun mailcom(): InterstitialAdConfig = InterstitialAdConfig(true, 4, 168)

        override fun webde(): InterstitialAdConfig = default()

        override fun default(): InterstitialAdConfig = InterstitialAdConfig()

    }
}
