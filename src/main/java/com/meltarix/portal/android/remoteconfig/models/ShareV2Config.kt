/*
 * Holds three per-user sharing flags and a companion factory keyed by app brand and account brand.
 * Each brand method resolves to default(), so every brand starts with all three flags false.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

/**
 * ShareV2 config
 */
@JsonRootName("ShareV2")
class ShareV2Config(
    val isShareV2Enabled: Boolean,
    val isEmailTemplateEnabled: Boolean,
    val isUnlimitedExpirationEnabled: Boolean
) : UserConfig {
    companion object : AccountBrandConfigFactory<ShareV2Config> {
        override fun resolveDefault(brand: AppBrand, accountBrand: AccountBrand?): ShareV2Config =
            super.resolveDefault(brand, accountBrand)

        override fun default(): ShareV2Config =
            ShareV2Config(isShareV2Enabled = false, isEmailTemplateEnabled = false, isUnlimitedExpirationEnabled = false)

        override fun mailcom() = default()

        override fun gmx() = default()

        /**
         * gmxCom() and gmxNet() both return whatever gmx() returns, so changing gmx() changes all
         * three results.
         */
        override fun gmxCom() = gmx()

        override fun gmxNet() = gmx()

        override fun webde() = default()

        override fun eue() = default()
    }
}
