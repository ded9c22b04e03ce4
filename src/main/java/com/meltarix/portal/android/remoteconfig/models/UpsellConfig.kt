/*
 * Holds per-account upsell switches for personalized entry points and in-app purchase upsell, both
 * off in the constructor. Every brand preset in the companion returns that same all-false
 * default(); gmxCom and gmxNet go through gmx first.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Upsell")
data class UpsellConfig(
    val isPersonalizedEntryPointsEnabled: Boolean = false,
    val isIapUpsellEnabled: Boolean = false
) : UserConfig {
    companion object : AccountBrandConfigFactory<UpsellConfig> {
        override fun default(): UpsellConfig = UpsellConfig()

        override fun gmxCom(): UpsellConfig = gmx()

        override fun gmxNet(): UpsellConfig = gmx()

        override fun gmx(): UpsellConfig = default()

        override fun webde(): UpsellConfig = default()

        override fun mailcom(): UpsellConfig = default()

        override fun eue(): UpsellConfig = default()
    }
}
