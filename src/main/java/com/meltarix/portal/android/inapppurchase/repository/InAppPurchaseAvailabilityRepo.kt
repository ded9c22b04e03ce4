package com.meltarix.portal.android.inapppurchase.repository

/**
 * Checks if iap is available
 */
interface InAppPurchaseAvailabilityRepo {

    /**
     * Checks if iap is available
     */
    suspend fun isIapAvailable(): Boolean

    /**
     * Is the account paid
     */
    fun isPaidAccount(accountUuid: String): Boolean
}
