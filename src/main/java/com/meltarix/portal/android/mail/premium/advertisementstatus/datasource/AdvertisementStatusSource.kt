package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource

import com.meltarix.portal.android.mail.account.data.AccountId
import kotlinx.coroutines.flow.Flow

/**
 * Where an account's ad-free state is read and changed.
 */
interface AdvertisementStatusSource {

    suspend fun hideAds(accountId: AccountId)

    fun getAdFreeFlow(accountId: AccountId): Flow<Boolean>
}
