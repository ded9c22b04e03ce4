/*
 * Assembles an AdTargeting value by combining caller-supplied account details with targeting data
 * fetched for the stored account UUID.
 */
package com.meltarix.portal.helper

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.model.targeting.AdTargeting

class AdvertisementHelper(
    val accountUuid: String?,
    val adDependencyProvider: AdDependencyProvider,
) {
    suspend fun getAdTargeting(
        userMailAddress: String?,
        accountBrand: String?,
        accountTestGroup: String?,
    ): AdTargeting {
        // A null accountUuid is replaced by a fixed placeholder key, so the lookup always receives
        // a non-null string.
        val adTargetingData =
            adDependencyProvider.getAdTargetingData(accountUuid ?: "missingAccountUuid")
        // Arguments are positional, so their order must match the AdTargeting constructor. Brand
        // and test group each appear twice: once from the caller and once from the fetched data.
        return AdTargeting(
            userMailAddress,
            accountTestGroup,
            adTargetingData.advertisingId,
            accountBrand,
            adTargetingData.optOut,
            adTargetingData.accountBrand,
            adTargetingData.acString,
            adTargetingData.tcString,
            adTargetingData.postalCode,
            adTargetingData.country,
            adTargetingData.gender,
            adTargetingData.birthday,
            adTargetingData.isGoogleSdkEnabled,
            adTargetingData.accountTestGroup,
        )
    }
}
