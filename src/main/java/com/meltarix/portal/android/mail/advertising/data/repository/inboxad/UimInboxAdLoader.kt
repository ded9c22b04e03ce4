/*
 * Decides whether inbox ads are downloaded for an account and folder, and clears stored ads when
 * they are not allowed. retrieveInboxAdsForFolderType is the entry point: on the mail view with
 * the smart header experiment on and a non-empty emailHtml, it first runs the checks in
 * prepareSmartHeaderAd; otherwise it checks the account's AdvertisingIdentityConfig flag. Both
 * paths end in loadInboxAd. That method downloads ads for users who are not adfree. For adfree
 * users it wipes ads and messages, and still requests a UCL-only placement when UclConfig is
 * enabled.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdAccount
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import com.meltarix.portal.android.remoteconfig.models.UclConfig

import timber.log.Timber

class UimInboxAdLoader(
    private val inboxAdDownloader: InboxAdDownloader,
    private val inboxAdsRepository: InboxAdsRepository,
    private val adDependencyProvider: AdDependencyProvider,
    private val remoteConfigsRepository: RemoteConfigsRepository,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun loadInboxAd(account: InboxAdAccount, folderType: FolderType, isCpExperimentOn: Boolean, emailHtml: String?) {
        try {
            if (!adDependencyProvider.isAdfree()) {
                Timber.d("Request Inbox Ads download for folderType %s false", folderType)
                inboxAdDownloader.downloadInboxAds(account, folderType, false, isCpExperimentOn, emailHtml)
            } else {
                Timber.d("No Inbox ad allowed, all inbox ads removed")
                adDependencyProvider.deleteAllInboxAds()
                inboxAdsRepository.clearAllMessages()
                val isUclEnabled = remoteConfigsRepository.getAppConfig(UclConfig::class).enabled
                if (isUclEnabled) {
                    Timber.d("Request APlacement for UCL only for folderType $folderType false")
                    // Passing true as the third argument makes this the UCL-only request. The
                    // experiment flag is forced to false and emailHtml to null, whatever the
                    // caller passed.
                    inboxAdDownloader.downloadInboxAds(account, folderType, true, false, null)
                }
            }
        } catch (error: RequestException) {
            Timber.e(error, "RequestException while loading Inbox Ads")
        } catch (error: Exception) {
            Timber.e(error, "Exception while loading Inbox Ads")
            adDependencyProvider.submitHandledCrash("Exception while loading Inbox Ads", error)
        }
    }

    /**
     * Returns true only when config enables ads, the account has full consent and the user is not
     * adfree. For example, enabled config and full consent with adfree gives false. On false,
     * stored smart header ads keyed by emailHtml are deleted first.
     */
    suspend fun prepareSmartHeaderAd(account: InboxAdAccount, emailHtml: String): Boolean {
        val accountUuid = account.uuid
        val userConfig = remoteConfigsRepository.getUserConfig(accountUuid, AdvertisingIdentityConfig::class)
        val isAdEnabledInConfig = userConfig.isAdEnabled
        val isFullConsent = adDependencyProvider.hasFullConsent(accountUuid)
        val isAdfree = adDependencyProvider.isAdfree()
        val shouldShowAd = isAdEnabledInConfig && isFullConsent && !isAdfree

        Timber.d("Smart Header ad eligibility: inboxAdEnabled=%s, fullConsent=%s, adfree=%s", isAdEnabledInConfig, isFullConsent, isAdfree)
        if (!shouldShowAd) {
            Timber.d("Smart Header ad is not allowed for this account")
            inboxAdDownloader.inboxAdRoomDatabase.smartHeaderAdDao().deleteByMailSenderId(emailHtml)
        }
        return shouldShowAd
    }

    suspend fun retrieveInboxAdsForFolderType(
        account: InboxAdAccount,
        folderType: FolderType,
        isSmartHeaderExperimentOn: Boolean = false,
        emailHtml: String? = null,
    ) {
        // A null or empty emailHtml falls through to the plain config check below. In this branch
        // a false result from prepareSmartHeaderAd skips loadInboxAd entirely.
        if (isSmartHeaderExperimentOn && folderType == FolderType.Special.MailView && emailHtml != null && emailHtml.isNotEmpty()) {
            if (prepareSmartHeaderAd(account, emailHtml)) {
                loadInboxAd(account, folderType, isSmartHeaderExperimentOn, emailHtml)
            }
        } else {
            val accountUuid = account.uuid
            val userConfig = remoteConfigsRepository.getUserConfig(accountUuid, AdvertisingIdentityConfig::class)
            val isAdEnabledInConfig = userConfig.isAdEnabled
            if (isAdEnabledInConfig) {
                loadInboxAd(account, folderType, isSmartHeaderExperimentOn, emailHtml)
            } else {
                Timber.d("Inbox ads disabled from CoCos, all inbox ads removed")
                adDependencyProvider.deleteAllInboxAds()
                inboxAdsRepository.clearAllMessages()
            }
        }
    }
}
