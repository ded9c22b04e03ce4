/*
 * Holds two app-level flags for the mobile bundle tab, and both are false unless set. Every brand
 * in the companion returns the all-false default() instance.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("GeneralFeatureFlags")
data class GeneralFeatureFlags(
    val showMobileBundleTab: Boolean = false,
    val showAppBarInMobileBundleTab: Boolean = false
) : AppConfig {
    companion object : AppBrandConfigFactory<GeneralFeatureFlags> {
        override fun eue(): GeneralFeatureFlags = default()

        override fun gmx(): GeneralFeatureFlags = default()

        override fun mailcom(): GeneralFeatureFlags = default()

        override fun webde(): GeneralFeatureFlags = default()

        /**
         * Each brand method delegates here, so changing this value changes every brand at once.
         */
        override fun default(): GeneralFeatureFlags = GeneralFeatureFlags()
    }
}
