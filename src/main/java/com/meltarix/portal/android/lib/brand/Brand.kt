package com.meltarix.portal.android.lib.brand

import com.meltarix.portal.android.mail.account.data.AccountBrand

/**
 * Names the app brand of a brand number, as BrandHelper detects it.
 */
object Brand {
    /**
     * The variants of one brand (the GMX ones) share its name, so their numbers count as the same
     * app brand; unknown numbers give the name of [AccountBrand.UNKNOWN].
     */
    @JvmStatic
    fun getAppBrandName(brand: Int): String = when (val accountBrand = AccountBrand.getFromInt(brand)) {
        AccountBrand.GMXNET, AccountBrand.GMXCOM -> AccountBrand.GMX.value
        else -> accountBrand.value
    }
}
