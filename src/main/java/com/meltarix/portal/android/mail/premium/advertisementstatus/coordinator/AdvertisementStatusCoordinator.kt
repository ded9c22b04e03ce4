package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSource

/**
 * Ties the status source and callback to one account; the factory keeps at most one per account
 * id.
 */
class AdvertisementStatusCoordinator(
    val advertisementStatusSource: AdvertisementStatusSource,
    val callback: AdvertisementStatusCallback,
    val account2: Account2
)
