/*
 * Declares the app-level rebranding flag and a companion factory that supplies its per-brand
 * defaults. Every brand-specific method returns default(), so each brand starts with rebranding
 * turned off.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

/**
 * Rebranding config
 */
@JsonRootName("Rebranding")
data class RebrandingConfig(val isRebrandingEnabled: Boolean = false) : AppConfig {
    companion object : AppBrandConfigFactory<RebrandingConfig> {
        /**
         * This override drops accountBrand and passes only brand to the interface's one-argument
         * resolveDefault.
         */
        override fun resolveDefault(brand: AppBrand, accountBrand: AccountBrand?): RebrandingConfig =
            super.resolveDefault(brand)

        override fun default(): RebrandingConfig =
            RebrandingConfig(isRebrandingEnabled = false)

        override fun mailcom(): RebrandingConfig = default()

        override fun gmx(): RebrandingConfig = default()

        override fun webde(): RebrandingConfig = default()

        override fun eue(): RebrandingConfig = default()
    }
}
