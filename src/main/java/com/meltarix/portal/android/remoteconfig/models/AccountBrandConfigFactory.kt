/*
 * Lets a config's companion pick defaults per account brand: every hook falls back to default(),
 * and gmxCom and gmxNet pass through gmx() first, so implementers override only the brands that
 * differ.
 */
package com.meltarix.portal.android.remoteconfig.models

interface AccountBrandConfigFactory<T : UserConfig> : ConfigDefaultsFactory<T> {

    fun default(): T
    fun gmxCom(): T = gmx()
    fun gmxNet(): T = gmx()
    fun gmx(): T = default()
    fun webde(): T = default()
    fun mailcom(): T = default()
    fun eue(): T = default()

    /**
     * A null source, and any value not matched above, gets default().
     */
    override fun resolveDefault(brand: AppBrand, source: AccountBrand?): T =
        when (source) {
            AccountBrand.GMXCOM -> gmxCom()
            AccountBrand.GMXNET -> gmxNet()
            AccountBrand.GMX -> gmx()
            AccountBrand.WEBDE -> webde()
            AccountBrand.MAILCOM -> mailcom()
            AccountBrand.EUE -> eue()
            else -> default()
        }
}
