/*
 * Picks a config default for each app brand. Each per-brand hook falls back to default() unless an
 * implementer overrides it.
 */
package com.meltarix.portal.android.remoteconfig.models

interface AppBrandConfigFactory<T : AppConfig> : ConfigDefaultsFactory<T> {
    /**
     * accountBrand is dropped here, so only the app brand chooses the default.
     */
    override fun resolveDefault(brand: AppBrand, accountBrand: AccountBrand?): T = resolveDefault(brand)

    fun resolveDefault(brand: AppBrand) = when (brand) {
        AppBrand.UNKNOWN -> default()
        AppBrand.GMX -> gmx()
        AppBrand.WEB_DE -> webde()
        AppBrand.MAIL_COM -> mailcom()
        AppBrand.ONE_AND_ONE -> eue()
    }

    fun default(): T
    fun eue(): T = default()
    fun gmx(): T = default()
    fun mailcom(): T = default()
    fun webde(): T = default()
}
