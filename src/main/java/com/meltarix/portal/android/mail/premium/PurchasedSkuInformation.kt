package com.meltarix.portal.android.mail.premium

/**
 * Sealed, so a when over it can be exhaustive without an else branch.
 */
sealed interface PurchasedSkuInformation {
    /**
     * sku purchased will be provisioned automatically
     */
    data object Provisional : PurchasedSkuInformation

    /**
     * sku purchased is not provisioned automatically
     */
    data object NotProvisional : PurchasedSkuInformation
}
