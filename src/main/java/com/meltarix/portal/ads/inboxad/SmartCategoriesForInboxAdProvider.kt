/*
 * Looks up the account's advertising config and turns its enabled smart category list into the set
 * of names allowed to show ads.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig

import dagger.Lazy

class SmartCategoriesForInboxAdProvider(
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>
) {

    suspend fun getSmartCategoriesAllowedToDisplayAds(mailAddress: String): Set<String> {
        val config = remoteConfigsRepository
            .get()
            .getUserConfig(mailAddress, AdvertisingIdentityConfig::class)

        // Trimming before filtering also drops entries made only of spaces, so [" Promo ", " ",
        // "Promo"] becomes {"Promo"}.
        return config.enabledSmartCategoriesList.map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }
}
