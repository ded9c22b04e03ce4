package com.meltarix.portal.android.remoteconfig.models

/**
 * out T lets a subtype's factory serve where RemoteConfig factories are expected.
 */
interface ConfigDefaultsFactory<out T : RemoteConfig> {
    fun resolveDefault(brand: AppBrand, accountBrand: AccountBrand? /* irrelevant if feature not user config */): T
}
