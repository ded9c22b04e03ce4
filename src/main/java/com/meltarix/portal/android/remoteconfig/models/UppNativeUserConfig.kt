package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("UppNative")
data class UppNativeUserConfig(
    val isUppNativeEnabled: Boolean,
    val anaRoutesAllowList: List<String>
) : UserConfig {
    companion object : AccountBrandConfigFactory {
        /**
         * The constructor has no defaults, so this fallback must spell out both values. It stays
         * disabled but keeps one allowed route.
         */
        override fun default(): UserConfig = UppNativeUserConfig(false, listOf("mail/showStartView"))

        override fun gmxCom(): UserConfig = gmx()

        override fun gmxNet(): UserConfig = gmx()

        override fun gmx(): UserConfig = default()

        override fun webde(): UserConfig = default()

        override fun mailcom(): UserConfig = default()

        override fun eue(): UserConfig = default()
    }
}
