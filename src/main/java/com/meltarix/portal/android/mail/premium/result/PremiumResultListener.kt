package com.meltarix.portal.android.mail.premium.result

/**
 * Implementations are called concurrently with each other and must not rely on ordering.
 */
interface PremiumResultListener {

    /**
     * Called by PremiumResultHandler for every listener registered in PremiumResultRegistry.
     */
    suspend fun onSuccess(accountUuid: String)
}
