/*
 * Holds the per-account UppNative setting: a feature switch plus the ana routes that are allowed.
 * Every preset in the account-brand factory resolves to default(), gmxCom and gmxNet by way of
 * gmx, so the feature is off and only mail/showStartView is listed.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("UppNative")
data class UppNativeUserConfig(
    val isUppNativeEnabled: Boolean,
    val anaRoutesAllowList: List<String>
) : UserConfig {
    companion object : AccountBrandConfigFactory<UppNativeUserConfig> {
        override fun default(): UppNativeUserConfig = UppNativeUserConfig(false, listOf("mail/showStartView"))

        override fun gmxCom(): UppNativeUserConfig = gmx()

        override fun gmxNet(): UppNativeUserConfig = gmx()

        override fun gmx(): UppNativeUserConfig = default()

        override fun webde(): UppNativeUserConfig = default()

        override fun mailcom(): UppNativeUserConfig = default()

        override fun eue(): UppNativeUserConfig = default()
    }
}
