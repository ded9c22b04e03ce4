package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import com.meltarix.portal.android.mail.premium.result.PremiumResultListener

class AdvertisementStatusListener(
    private val advertisementStatusCoordinatorFactory: AdvertisementStatusCoordinatorFactory
) : PremiumResultListener {

    override suspend fun onSuccess(accountUuid: String) {
        // The coordinator is fetched, and cached if new; its source hides the account's ads.
        advertisementStatusCoordinatorFactory.get(accountUuid).onSuccessfulPayment()
    }
}
