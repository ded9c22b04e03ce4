package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import biweekly.util.com.google.ical.iter.Generators

internal class IAPFSAppBrand(appBrand: Int) {

    @JvmField
    val value: String =
        when (appBrand) {
            0 -> "gmx"
            1 -> "webde"
            2 -> "mailcom"
            else -> throw IllegalStateException("IAPFS not supported by app brand ${Generators.getAppBrandName(appBrand)}")
        }
}
