/*
 * Adapts the app's accounts, consent storage, feature flags, remote configs and mail database to
 * the advertising module's AdDependencyProvider contract, mostly by forwarding each call to one
 * collaborator. The dependencies wrapped in dagger.Lazy are created on their first get() and then
 * reused. Lookups by account uuid or id return null, false or skip the work when no account
 * matches. getAdTargetingData is the one method that combines several sources, merging account,
 * consent, remote config and ad-free state into one targeting record.
 */
package com.meltarix.portal.ads

import android.os.Bundle

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.contract.AdFreeStateProvider
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.ads.inboxad.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.ads.inboxad.toInboxAdAccount
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.mail.account.data.isAccountUuidValid
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.model.targeting.AdTargetingData
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.consents.TracoFlag
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.helper.BrandDetector
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.repository.MailSettingsRepository
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

/**
 * accountPreferences and consentStatusProvider are internal rather than private, so other code in
 * the same module can read them.
 */
class AdDependencyProviderImpl(
    private val adFreeStateProvider: AdFreeStateProvider,
    internal val accountPreferences: Preferences,
    private val mailListModuleAdapter: dagger.Lazy<MailListModuleAdapter>,
    private val featureManagerModuleAdapter: dagger.Lazy<FeatureManagerModuleAdapter>,
    private val oneInboxRepository: OneInboxRepository,
    internal val consentStatusProvider: ConsentStatusProvider,
    private val mailApplication: MailApplication,
    private val googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider,
    private val appMonProxy: MailAppMonProxy,
    private val mailRepository: MailRepository,
    private val inboxAdsRetriever: dagger.Lazy<InboxAdsRetriever>,
    private val mailSettingsRepository: MailSettingsRepository,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val remoteConfigsRepository: dagger.Lazy<RemoteConfigsRepository>
) : AdDependencyProvider {

    override fun isAdfree(): Boolean = adFreeStateProvider.isAdFree()

    override fun getGooglePersonalizedAdsBundle(): Bundle? = googlePersonalizedAdsStatusProvider.getPersonalizedAdsBundle()

    /**
     * An unknown account id gives false rather than an error.
     */
    override fun isMailComAccount(accountId: Long): Boolean = accountPreferences.getAccount(accountId)?.isMailcom ?: false

    /**
     * Returns true at the first account whose FULL_CONSENT flags are all opted in, so later
     * accounts are not checked. With no accounts the loop never runs and the result is false.
     */
    override fun hasAnyAccountWithFullConsent(): Boolean {
        val availableAccounts = accountPreferences.availableAccounts
        if (availableAccounts.isNotEmpty()) {
            for (account in availableAccounts) {
                if (consentStatusProvider.areAllFlagsOptedIn(account.mUuid, TracoFlag.FULL_CONSENT)) {
                    return true
                }
            }
        }
        return false
    }

    override fun hasFullConsent(accountUuid: String): Boolean = consentStatusProvider.areAllFlagsOptedIn(accountUuid, TracoFlag.FULL_CONSENT)

    override suspend fun isGoogleInboxAdFeatureEnabled(): Boolean = featureManagerModuleAdapter.get().isGoogleInboxAdFeatureEnabled()

    override fun isAdFreeCustomer(): Boolean = featureManagerModuleAdapter.get().isAdFreeCustomer()

    /**
     * Reads the string stored under the "publicIPAddress" key in account preference storage, or
     * null when nothing is stored there.
     */
    override fun getSavedPublicIPAddress(): String? = accountPreferences.storage.getString("publicIPAddress", null)

    /**
     * Only the first account with full consent, in the order of availableAccounts, is used. If
     * that account's tcString is null or blank the result is null, even if a later consenting
     * account has a non-blank string.
     */
    override fun getGdprConsentString(): String? = accountPreferences.availableAccounts.find {
        consentStatusProvider.areAllFlagsOptedIn(it.mUuid, TracoFlag.FULL_CONSENT)
    }?.tcString?.takeIf { it.isNotBlank() }

    override fun getPersonalizedAdsBundle(): Bundle? = googlePersonalizedAdsStatusProvider.getPersonalizedAdsBundle()

    /**
     * A null, blank or literal "0" advertising id is returned as null.
     */
    override fun getAdvertisingId(): String? = mailApplication.getAdvertisingId().takeIf { !it.isNullOrBlank() && it != "0" }

    /**
     * The caller's fields are attached unchanged to the error event.
     */
    override fun trackID5RequestFailure(fields: Map<String, String>) {
        appMonProxy.sendEvent(AppMonEvent.Error(AppMonEvents.ID5_REQUEST_FAILED, fields))
    }

    /**
     * The expression body passes on whatever the repository call returns.
     */
    override suspend fun deleteAllSwipedInboxAdsForAccount(accountId: Long) = mailRepository.deleteAllSwipedInboxAdsForAccount(accountId)

    override suspend fun deleteAllInboxAds() {
        mailRepository.mailDao.deleteAllInboxAds()
    }

    override suspend fun refreshInboxAds(accountUuid: String) {
        mailListModuleAdapter.get().refreshInboxAds(accountUuid)
    }

    /**
     * An unknown uuid skips synchronization silently.
     */
    override suspend fun synchronizeMailSettingsIfNecessary(accountUuid: String) {
        accountPreferences.getAccount(accountUuid)?.let {
            mailSettingsRepository.synchronizeIfNecessary(it)
        }
    }

    /**
     * A missing permission record counts the same as a non-VALID one, so no category is checked.
     * For example, with state VALID and an allowed list of ["a","b"], category "b" gives true and
     * "c" gives false.
     */
    override suspend fun isSmartCategoryCapableToShowAds(accountUuid: String, smartCategoryId: String): Boolean {
        val isSmartInboxEnabled = smartInboxPermissionStore.readPermission(accountUuid)?.state == PermissionStatus.VALID

        if (!isSmartInboxEnabled) return false
        val smartCategoriesEligibleForAdLoading = smartCategoriesForInboxAdProvider.getSmartCategoriesAllowedToDisplayAds(accountUuid)
        return smartCategoryId in smartCategoriesEligibleForAdLoading
    }

    override suspend fun isOneInboxChosen(accountId: Long): Boolean {
        // Comparing with true turns a null answer from the repository into false.
        return oneInboxRepository.isOneInboxChosen(accountId) == true
    }

    /**
     * The folder string must equal some FolderType's toFolderName() exactly. An unknown account or
     * an unmatched name returns without loading anything.
     */
    override suspend fun retrieveAdPlacementForFolderTypeOnDemand(accountUuid: String, folderType: String) {
        val account = accountPreferences.getAccount(accountUuid) ?: return
        val targetedFolderType = FolderType.all.firstOrNull { it.toFolderName() == folderType } ?: return

        // Unlike the other on-demand method, this loads through the UIM inbox ad loader reached
        // inside the retriever.
        inboxAdsRetriever.get().uimInboxAdLoader.get().retrieveInboxAdsForFolderType(account.toInboxAdAccount(), targetedFolderType)
    }

    /**
     * Resolves the account and folder type the same way as
     * retrieveAdPlacementForFolderTypeOnDemand, then uses the retriever's own on-demand path.
     */
    override suspend fun retrieveInboxAdsForFolderTypeOnDemand(accountUuid: String, folderType: String) {
        val account = accountPreferences.getAccount(accountUuid) ?: return
        val targetedFolderType = FolderType.all.firstOrNull { it.toFolderName() == folderType } ?: return

        inboxAdsRetriever.get().retrieveInboxAdsOnDemand(account.toInboxAdAccount(), targetedFolderType)
    }

    override fun reportHiddenInboxAdsDeletedWhileUpdating() {
        appMonProxy.sendEvent(AppMonEvents.INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING)
    }

    override suspend fun refreshUnifiedInboxInboxAdsInMailDb(accountUuid: String) {
        mailListModuleAdapter.get().refreshUnifiedInboxInboxAdsInMailDb(accountUuid)
    }

    /**
     * A Throwable that is not an Exception, such as an Error, is wrapped as the cause of a new
     * Exception. The account uuid is sent as the crash message.
     */
    override fun submitHandledCrash(accountUuid: String, exception: Throwable) {
        mailListModuleAdapter.get().submitHandledCrash(
            exception = exception as? Exception ?: Exception(exception),
            message = accountUuid,
        )
    }

    override fun getAccountId(accountUuid: String): Long? = accountPreferences.getAccount(accountUuid)?.accountId

    /**
     * Despite its name, the parameter is the numeric account id. The result is null when no
     * account matches it.
     */
    override fun getAccountUuidByAccountId(accountUuid: Long): String? = accountPreferences.getAccount(accountUuid)?.mUuid

    override suspend fun getAdTargetingData(accountUuid: String): AdTargetingData {
        // Empty, unified or missing account uuids fall back to the default account
        val account = if (accountUuid.isEmpty()
            || accountUuid == "com.meltarix.portal.ui.database.MailProvider.unified_account"
            || accountUuid == "missingAccountUuid" ) {
            // defaultAccount can itself be null, and every later use of account allows for that.
            accountPreferences.defaultAccount
        } else {
            accountPreferences.getAccount(accountUuid)
        }
        // Like the Google flag below, the country config is looked up with the resolved account's
        // uuid, or the uuid as passed when there is none.
        val folderType = remoteConfigsRepository.get().getUserConfig(account?.mUuid ?: accountUuid, CountryOfResidenceConfig::class)
        // Without a resolved account the Google SDK flag is always false.
        val isGoogleInboxAdEnabled = if (account == null) {
            false
        } else {
            remoteConfigsRepository.get().getUserConfig(account.mUuid, AdvertisingIdentityConfig::class).isGoogleInboxAdEnabled
        }
        // optOut, acString and tcString are keyed by the uuid exactly as passed, not by the
        // resolved account's uuid. optOut is 1 when any advertisement flag is opted out, otherwise
        // 0. acString comes from the default account when the uuid fails isAccountUuidValid, and a
        // null result becomes an empty string. advertisingId is only null-to-empty converted here,
        // so "0" is passed through. accountTestGroup and accountUuid are null when no account
        // resolved.
        return AdTargetingData(
            isPayingCustomer = adFreeStateProvider.isAdFree(),
            advertisingId = mailApplication.getAdvertisingId().orEmpty(),
            optOut = if (consentStatusProvider.tracoUserConsentStorage.isAnyFlagOptedOut(accountUuid, *TracoUserConsentStorage.advertisementFlags)) 1 else 0,
            accountBrand = BrandDetector.getAditionAccountBrand(account?.brand, folderType.countryOfResidence),
            acString = (if (isAccountUuidValid(accountUuid)) consentStatusProvider.consentStorage.preferences
                .getAccount(accountUuid)?.acString else (consentStatusProvider.consentStorage.preferences.defaultAccount?.acString) ).orEmpty(),
            tcString = consentStatusProvider.getTcString(accountUuid),
            country = folderType.countryOfResidence,
            isGoogleSdkEnabled = isGoogleInboxAdEnabled,
            accountTestGroup = account?.testgroupString,
            accountUuid = account?.mUuid,
        )
    }
}
