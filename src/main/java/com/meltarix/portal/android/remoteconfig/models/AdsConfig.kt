/*
 * Holds one remote switch for showing ads, compared by value, and its companion gives every
 * account brand the same default of showAds = true.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("adsConfig")
class AdsConfig(val showAds: Boolean = true) : UserConfig {
    override fun equals(other: Any?) = when (other) {
        is AdsConfig -> showAds == other.showAds
        else -> false
    }

    override fun hashCode() = showAds.hashCode()

    override fun toString() = "AdsConfig(showAds=$showAds)"

    companion object : AccountBrandConfigFactory<AdsConfig> {
        override fun default() = AdsConfig()
    }
}
