package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

/**
 * Follows one account's ad-free state; the factory keeps at most one per account id.
 */
interface AdvertisementStatusCoordinator {

    /**
     * Relays the account's ad-free state to the callback for as long as it runs.
     */
    suspend fun start()

    /**
     * Hides the ads of the account after a purchase.
     */
    suspend fun onSuccessfulPayment()
}
