/*
 * Declares two suspending lookups for an account's coordinator, one from the account's uuid string
 * and one from an Account2 object.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * Gives the one coordinator of an account.
 */
interface AdvertisementStatusCoordinatorFactory {

    suspend fun get(accountUuid: String): AdvertisementStatusCoordinator

    suspend fun get(account: Account2): AdvertisementStatusCoordinator
}
