/*
 * Gets ad status from the mobile context listener, which publishes a per-account map of show-ads
 * flags, and passes hiding ads on to that listener.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class MobileContextAdvertisementStatusSource(
    private val mobileContextListener: NetworkCommunicatorProvider.MobileContextListener,
) : AdvertisementStatusSource {
    override suspend fun hideAds(accountId: AccountId) {
        mobileContextListener.hideAds(accountId)
    }

    // The listener reports whether ads are shown; ad-free is the negation of that.
    override fun getAdFreeFlow(accountId: AccountId): Flow<Boolean> =
        mobileContextListener.showAdsStatus
            .mapNotNull { it[accountId] }
            .map { !it }
            .distinctUntilChanged()
}
