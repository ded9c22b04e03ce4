/*
 * Maps a folder type to the ad section string for that folder, or to null when ads must not be
 * shown there. Most folder types map to a fixed string. Smart folders first ask the ad dependency
 * provider whether that category may show ads for the given mail address. Types with no mapping
 * throw IllegalArgumentException.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.types.FolderType

import timber.log.Timber

class TargetSectionProvider(
    private val adDependencyProvider: AdDependencyProvider
) {

    /**
     * Only the smart-folder branch suspends or reads mailAddressForAdProvider; every other branch
     * ignores it.
     */
    suspend fun getTargetSection(folderType: FolderType, mailAddressForAdProvider: String): String? {
        return when (folderType) {
            FolderType.ImapFolder.Inbox -> "app_and/inbox"
            FolderType.ImapFolder.Unknown -> "app_and/unknown"
            FolderType.ImapFolder.Sent -> "app_and/sent"
            FolderType.ImapFolder.Outbox -> "app_and/outbox"
            FolderType.ImapFolder.Drafts -> "app_and/drafts"
            FolderType.Special.UnifiedInbox -> "app_and/unified"
            FolderType.Special.MailView -> "app_and/mail"
            // Unread and Favorites share one branch, and the section suffix is taken from the
            // folder's name as a virtual folder.
            FolderType.Filter.Unread, FolderType.Filter.Favorites -> "app_and/${(folderType as? FolderType.VirtualFolder)?.name}"
            in FolderType.SmartFolder.all - FolderType.SmartFolder.UndefinedSmartFolder -> {
                val smartCategoryName = (folderType as? FolderType.VirtualFolder)?.name
                    ?: throw IllegalArgumentException("Unknown smart folder type: $folderType")

                // The returns inside this branch exit the method directly, so a category that is
                // not allowed yields null instead of a section.
                if (adDependencyProvider.isSmartCategoryCapableToShowAds(
                        mailAddressForAdProvider,
                        smartCategoryName
                    )
                ) {
                    return "app_and/${smartCategoryName}"
                } else {
                    Timber.d("Smart category $smartCategoryName is not allowed to display ads")
                    return null
                }
            }
            FolderType.ImapFolder.Default -> "app_and/custom"
            else -> throw IllegalArgumentException("Unsupported folder type for ads: $folderType")
        }
    }
}
