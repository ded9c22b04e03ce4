/*
 * Result of the purchase screen as seen by the caller: either success with the account UUID and
 * purchased SKU, or one of four error kinds chosen by InAppPurchaseActivityResultContract.
 */
package com.meltarix.portal.android.inapppurchase.ui

sealed interface InAppPurchaseActivityResult {
    data class PurchaseSuccess(val accountUuid: String, val purchasedSku: String) : InAppPurchaseActivityResult

    sealed interface Error : InAppPurchaseActivityResult {
        data object BillingClientConnection : Error

        data object ExceptionThrown : Error

        data object NoProducts : Error

        data object Unknown : Error
    }
}
