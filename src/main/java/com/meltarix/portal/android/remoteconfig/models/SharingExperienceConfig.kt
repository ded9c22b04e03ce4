/*
 * Carries a single per-user sharing flag and a companion factory that gives each app and account
 * brand its default. Every brand method ends in default(), which leaves the flag false.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

/**
 * Jackson uses SharingExperience as the wrapper name when root-value wrapping is enabled.
 */
@JsonRootName("SharingExperience")
data class SharingExperienceConfig(val is2026SharingEnabled: Boolean) : UserConfig {
    companion object : AccountBrandConfigFactory<SharingExperienceConfig> {
        override fun resolveDefault(brand: AppBrand, accountBrand: AccountBrand?): SharingExperienceConfig =
            super.resolveDefault(brand, accountBrand)

        override fun default(): SharingExperienceConfig =
            SharingExperienceConfig(is2026SharingEnabled = false)

        override fun mailcom() = default()

        override fun gmx() = default()

        override fun gmxCom() = gmx()

        override fun gmxNet() = gmx()

        override fun webde() = default()

        override fun eue() = default()
    }
}
