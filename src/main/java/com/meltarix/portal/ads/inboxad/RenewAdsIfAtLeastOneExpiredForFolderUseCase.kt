/*
 * Renews the inbox ads of one folder of an account once the ad returned by
 * getTheOldestSavedAdForFolder has expired. execute checks whether the folder may show ads and
 * whether the account exists, then compares that ad's expiresAt with the current time. When the ad
 * has expired it forces a fresh download through UimInboxAdLoader, and InboxAdDbInserter then
 * refreshes the stored ads. A folder type with no ad-folder name makes the private helpers throw
 * UnSupportedFolderTypeException.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.exception.FolderNotAllowedToShowAdsException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.repository.InboxAdsRepository

import timber.log.Timber

class RenewAdsIfAtLeastOneExpiredForFolderUseCase(
    private val timeRetriever: TimeRetriever,
    private val inboxAdsRepository: InboxAdsRepository,
    private val uimInboxAdLoader: UimInboxAdLoader,
    private val preferences: Preferences,
    private val isSmartCategoryCapableToShowAdsUseCase: IsSmartCategoryCapableToShowAdsUseCase,
    private val inboxAdDbInserter: InboxAdDbInserter
) {

    @Throws(FolderNotAllowedToShowAdsException::class, RequestException::class, InterruptedException::class)
    suspend fun execute(accountId: Long, folderType: FolderType): Boolean {
        if (!FolderHelper.isInboxAdAllowed(folderType)) return false
        val account = preferences.getAccount(accountId) ?: run {
            Timber.d("Account for id: $accountId returns null")
            return false
        }
        val hasExpiredAd = checkIfFolderHasAtLeastOneExpiredAd(account.uuid, folderType)
        if (!hasExpiredAd) {
            Timber.d("No expired ads for ${folderType::class.java.simpleName}")
            return false
        } else {
            // An Inbox is not renewed while OneInbox is both active and chosen, unless the account
            // is WEB.DE in three-way spam mode.
            if (folderType is FolderType.ImapFolder.Inbox && account.isOneInboxActive
                    && account.isOneInboxChosen && !(account.isWEBDE
                    && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY)) {
                return false
            }
            // forceSmAdiCall is true so the downloader is asked for new ads even though ones are
            // stored. The refresh on the next line runs after this blocking call returns.
            uimInboxAdLoader.retrieveInboxAdsForFolderType(account, folderType, forceSmAdiCall = true)
            inboxAdDbInserter.refreshInboxAds(account)
            Timber.d("retrieveInboxAdsForFolderType for ${folderType::class.java.simpleName}")
            return true
        }
    }

    private suspend fun checkIfFolderHasAtLeastOneExpiredAd(
        accountUuid: String,
        folderType: FolderType
    ): Boolean {
        val folderTypeName = getFolderTypeName(accountUuid, folderType)
        val currentTimeInMillis = timeRetriever.currentTimeMillis
        // With no saved ad the result is false, so an empty folder is never renewed here. Example:
        // expiresAt 1000 and now 1500 gives true, while expiresAt 1500 and now 1500 gives false
        // because the comparison is strict.
        return inboxAdsRepository.getTheOldestSavedAdForFolder(accountUuid, folderTypeName)
                ?.run {
                    val isExpired = expiresAt < currentTimeInMillis
                    Timber.i(
                        "SMADI2 oldestSavedAd for ${isExpired} folder = $folderType and account = $accountUuid " +
                                "is ${expiresAt} and now is $currentTimeInMillis"
                    )
                    expiresAt < currentTimeInMillis
                } ?: false
    }

    /**
     * Inbox and Unknown share the "inbox" name. A virtual folder keeps its own name only if it
     * passes the smart-category check, and every other type throws.
     */
    private fun getFolderTypeName(accountUuid: String, folderType: FolderType): String =
        when (folderType) {
            is FolderType.ImapFolder.Inbox, is FolderType.ImapFolder.Unknown -> "inbox"
            is FolderType.VirtualFolder -> getVirtualFolderNameIfCapableToShowAds(
                accountUuid, folderType
            )

            else -> throw UnSupportedFolderTypeException(folderType)
        }

    @Throws(UnSupportedFolderTypeException::class)
    private fun getVirtualFolderNameIfCapableToShowAds(
        accountUuid: String,
        folderType: FolderType.VirtualFolder
    ): String {
        if (!isSmartCategoryCapableToShowAdsUseCase.invoke(accountUuid, folderType.name)) {
            throw UnSupportedFolderTypeException(folderType)
        } else {
            return folderType.name
        }
    }

    /**
     * A null folderType puts "null" into the message in place of a class name.
     */
    class UnSupportedFolderTypeException(folderType: FolderType?) :
        Exception("Unsupported Folder type \"${folderType?.javaClass?.simpleName}\" to renew Ads when expired")
}
