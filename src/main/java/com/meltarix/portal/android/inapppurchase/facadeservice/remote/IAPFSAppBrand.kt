/*
 * Maps a numeric app brand to the brand string used by IAPFS, and rejects every other brand.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import com.meltarix.portal.android.lib.brand.Brand

internal class IAPFSAppBrand(appBrand: Int) {

    @JvmField
    val value: String =
        when (appBrand) {
            0 -> "gmx"
            1 -> "webde"
            2 -> "mailcom"
            else -> throw IllegalStateException("IAPFS not supported by app brand ${Brand.getAppBrandName(appBrand)}")
        }
}
