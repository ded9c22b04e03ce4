/*
 * Declares what the advertising code needs from the rest of the app: ids, consent and
 * personalization data, ad-free state, and triggers that fetch, refresh or delete inbox ads.
 * Simple lookups are plain functions, while the methods that load targeting data or touch ad
 * storage are suspend functions and need a coroutine.
 */
package com.meltarix.portal.android.mail.advertising.di.provider

import android.os.Bundle
import com.meltarix.portal.android.mail.advertising.domain.model.targeting.AdTargetingData

interface AdDependencyProvider {
    /**
     * Each plain getter from here through getSavedPublicIPAddress returns a nullable type, so
     * callers must handle an absent value.
     */
    fun getAdvertisingId(): String?
    fun getAccountId(accountUuid: String): Long?
    fun getAccountUuidByAccountId(accountId: Long): String?
    fun getGdprConsentString(): String?
    fun getPersonalizedAdsBundle(): Bundle?
    fun getGooglePersonalizedAdsBundle(): Bundle?
    fun getSavedPublicIPAddress(): String?
    fun trackID5RequestFailure(map: Map<String, String>)
    fun submitHandledCrash(message: String, e: Throwable)
    fun isAdfree(): Boolean
    fun isMailComAccount(accountId: Long): Boolean
    fun isAdFreeCustomer(): Boolean
    fun hasFullConsent(accountUuid: String): Boolean
    fun hasAnyAccountWithFullConsent(): Boolean
    suspend fun getAdTargetingData(accountUuid: String): AdTargetingData
    suspend fun isGoogleInboxAdFeatureEnabled(): Boolean
    suspend fun isOneInboxChosen(accountId: Long): Boolean
    suspend fun retrieveAdPlacementForFolderTypeOnDemand(
        accountUuid: String,
        folderType: String
    )

    suspend fun retrieveInboxAdsForFolderTypeOnDemand(accountUuid: String, folderType: String)
    suspend fun synchronizeMailSettingsIfNecessary(accountUuid: String)
    suspend fun isSmartCategoryCapableToShowAds(accountUuid: String, folderType: String): Boolean
    suspend fun refreshUnifiedInboxInboxAdsInMailDb(accountUuid: String)
    suspend fun refreshInboxAds(accountUuid: String)
    suspend fun deleteAllInboxAds()
    /**
     * Unlike deleteAllInboxAds, this one is scoped to a single account id and reports a Boolean
     * result.
     */
    suspend fun deleteAllSwipedInboxAdsForAccount(accountId: Long): Boolean
    fun reportHiddenInboxAdsDeletedWhileUpdating()
}
