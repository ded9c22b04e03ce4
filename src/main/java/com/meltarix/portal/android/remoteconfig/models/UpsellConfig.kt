package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Upsell")
data class UpsellConfig(
    val isPersonalizedEntryPointsEnabled: Boolean = false,
    val isIapUpsellEnabled: Boolean = false
) : UserConfig {
    companion object : AccountBrandConfigFactory {
        override fun default(): UserConfig = UpsellConfig()

        /**
         * gmxCom and gmxNet resolve through gmx(), so changing gmx() moves both. Every brand
         * currently ends at default(), leaving both flags off.
         */
        override fun gmxCom(): UserConfig = gmx()

        override fun gmxNet(): UserConfig = gmx()

        override fun gmx(): UserConfig = default()

        override fun webde(): UserConfig = default()

        override fun mailcom(): UserConfig = default()

        override fun eue(): UserConfig = default()
    }
}
