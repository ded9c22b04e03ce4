/*
 * Links one account's ad-free state to a shared callback. start collects the source's ad-free flow
 * on the given dispatcher and passes each emitted value to the callback along with the account id.
 * onSuccessfulPayment asks the source to hide ads for the same account.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MailAdvertisementStatusCoordinator(
    private val advertisementStatusSource: AdvertisementStatusSource,
    private val callback: AdvertisementStatusCallback,
    private val account2: Account2,
    private val coroutineDispatcher: CoroutineDispatcher
) : AdvertisementStatusCoordinator {

    override suspend fun start() {
        withContext(coroutineDispatcher) {
            // collect suspends until the flow completes or the caller is cancelled, so start does
            // not return while updates keep arriving.
            advertisementStatusSource.getAdFreeFlow(account2.accountId).collect {
                callback.onChanged(account2.accountId, it)
            }
        }
    }

    override suspend fun onSuccessfulPayment() {
        advertisementStatusSource.hideAds(account2.accountId)
    }
}
