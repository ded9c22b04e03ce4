package com.meltarix.portal.android.onlinestorage.account

import com.meltarix.portal.android.lib.brand.BrandHelper

/**
 * Holds runtime capabilities for the module.
 */
internal class ModuleAccountCapabilities(
    val accountBrand: Int,
    val appBrand: Int
) {
    // Brand identifiers for which upselling is offered
    val upsellableBrands = setOf(5, 1, 2)

    /**
     * Upsell needs both: the account brand is in upsellableBrands, and BrandHelper reports it
     * matching the app brand.
     */
    fun upsellEnabled() = upsellableBrands.contains(accountBrand) && BrandHelper.isAppBrandMatchingBrand(accountBrand, appBrand)
}
