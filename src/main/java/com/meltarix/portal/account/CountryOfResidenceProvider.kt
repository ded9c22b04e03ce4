/*
 * Reads the country of residence from one account's remote user config, blocking the calling
 * thread until the lookup returns.
 */
package com.meltarix.portal.account

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig

import dagger.Lazy

import kotlinx.coroutines.runBlocking

class CountryOfResidenceProvider(
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
) {
    fun getCountryOfResidenceBlocking(accountUid: String) = runBlocking {
        // The dagger Lazy creates the repository only on the first get().
        remoteConfigsRepository.get()
            .getUserConfig(accountUid, CountryOfResidenceConfig::class)
            .countryOfResidence
    }
}
