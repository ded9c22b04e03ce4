/*
 * Works out the type, stored name, display name and default substitute for mail folders by
 * combining rules from FolderHelper with rows read from FolderRepository and
 * VirtualFolderRepository. Each suspend lookup switches to the injected background dispatcher
 * before it reads a repository. getFolderServiceType(Folder) sends virtual folders to the virtual
 * repository and every other folder down the IMAP path, which loads the MailFolder row and then
 * applies the synchronous overload's rules. getFolderNameByType makes display names in the
 * requested locale and uses fixed lowercase keys for smart and special types. The class holds no
 * mutable state of its own.
 */
package com.meltarix.portal.helper

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.mail.mobile.android.mail.R
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.RESTStore
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * An injectable wrapper around [FolderHelper], plus folder lookups backed by the folder repositories.
 * */
@Reusable
class FolderHelperWrapper(
    internal val folderRepository: FolderRepository,
    internal val virtualFolderRepository: VirtualFolderRepository,
    private val backgroundDispatcher: CoroutineDispatcher,
) {

    /**
     * The unified inbox is checked first, so it needs no stored row. In every other case the
     * stored type is used only when a MailFolder row exists and the IMAP folder is not flagged
     * invalid. A null row or an invalid folder gives FolderType.ImapFolder.Undefined.
     */
    fun getFolderServiceType(imapFolder: Folder.ImapFolder, mailFolder: MailFolder?): FolderType =
        if (imapFolder == Folder.UnifiedInbox) {
            FolderType.Special.UnifiedInbox
        } else {
            when {
                mailFolder != null && !imapFolder.isInvalidFolder -> when (mailFolder.type) {
                    is FolderType.Filter.Favorites -> FolderType.Filter.Favorites
                    else -> {
                        mailFolder.type
                    }
                }

                else -> FolderType.ImapFolder.Undefined
            }
        }

    /**
     * The MailFolder row is read on the background dispatcher and may be null; the synchronous
     * overload then decides the type, including the unified-inbox case.
     */
    suspend fun getFolderServiceType(imapFolder: Folder.ImapFolder): FolderType =
        withContext(backgroundDispatcher) {
            getFolderServiceType(imapFolder, folderRepository.getMailFolder(imapFolder))
        }

    suspend fun getFolderServiceType(folder: Folder): FolderType = withContext(backgroundDispatcher) {
        // Any folder that is not a VirtualFolder is cast to Folder.ImapFolder, so a Folder of any
        // other subtype throws ClassCastException here.
        when (folder) {
            is Folder.VirtualFolder -> {
                val virtualFolderType = virtualFolderRepository.getVirtualFolder(folder)
                    ?.virtualFolderType
                // The result is UndefinedSmartFolder when the repository has no row for the folder
                // or the row has no virtualFolderType.
                return@withContext (virtualFolderType ?: FolderType.SmartFolder.UndefinedSmartFolder)
            }
            else -> getFolderServiceType(folder as Folder.ImapFolder)
        }
    }

    suspend fun getFolderName(folder: Folder): String? =
        withContext(backgroundDispatcher) {
            return@withContext when {
                // The unified inbox is matched by folderId, not by equality, and always returns
                // the fixed key without reading a repository.
                folder.folderId == Folder.UnifiedInbox.folderId -> "centralinbox"

                folder.isVirtual -> virtualFolderRepository.getVirtualFolder(folder as Folder.VirtualFolder)?.name

                else -> {
                    // The result is null when no row is stored. A Favorites row gives that type's
                    // name, and any other stored type is cast to an IMAP type and named through
                    // RESTStore, so a stored smart or special type would throw here.
                    folderRepository.getMailFolder(folder as Folder.ImapFolder)?.let { folderEntity ->
                        if (folderEntity.type is FolderType.Filter.Favorites) FolderType.Filter.Favorites.name
                        else RESTStore.nameFrom(folderEntity.type as FolderType.ImapFolder)
                    }
                }
            }
        }

    fun getDefaultFolder(accountId: Long): Folder {
        return FolderHelper.getDefaultFolder(accountId)
    }

    /**
     * For example, when the folder passed in is identical to the account's Inbox, the caller gets
     * getDefaultFolder(accountId) instead. Any other folder is returned unchanged.
     */
    suspend fun mapToGeneralFolderIfOneInbox(accountId: Long, folderIntentFolder: Folder): Folder =
        withContext(backgroundDispatcher) {
            return@withContext if (areFoldersIdentical(
                    getFolderForType(FolderType.ImapFolder.Inbox, accountId),
                    folderIntentFolder
                )
            ) {
                getDefaultFolder(accountId)
            } else {
                folderIntentFolder
            }
        }

    fun getFolderForType(folderType: FolderType, accountId: Long): Folder {
        return FolderHelper.getFolderForType(folderType, accountId)
    }

    suspend fun getVirtualFoldersForMail(mailId: Long): List<Folder> =
        withContext(backgroundDispatcher) {
            // Each cross-reference row for the mail becomes a VirtualFolder that carries only its
            // id, in DAO order. A mail with no rows gives an empty list.
            return@withContext virtualFolderRepository.mailVirtualFolderXRefDao().getXrefsForMail(mailId).map {
                Folder.VirtualFolder(it.virtualFolderId)
            }
        }

    suspend fun getFolderType(folder: Folder): FolderType {
        return FolderHelper.getFolderType(folder)
    }

    fun getFolderNameByType(
        context: Context,
        folderType: FolderType,
        account: Account?,
        desiredLocale: Locale?,
    ): String {
        // The map is rebuilt on every call, so all nine localized strings are resolved each time,
        // each through its own configuration context, even though only one entry is read. A type
        // missing from the map falls back to toFolderName(). For example, SmartFolder.Orders
        // always gives "orders" whatever the locale.
        return mapOf(
            FolderType.ImapFolder.Inbox to getDisplayableInboxFolderName(context, account, desiredLocale),
            FolderType.ImapFolder.Drafts to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_drafts_fmt),
            FolderType.ImapFolder.Sent to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_sent_fmt),
            FolderType.ImapFolder.Trash to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_trash_fmt),
            FolderType.ImapFolder.Spam to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_spam_fmt),
            FolderType.ImapFolder.Outbox to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_outbox_fmt),
            FolderType.ImapFolder.Archive to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_archive_fmt),
            FolderType.ImapFolder.Unknown to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_unknown_webde),
            FolderType.Filter.Favorites to getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_favorite_fmt),
            FolderType.ImapFolder.Default to CUSTOM_FOLDER_NAME,
            FolderType.SmartFolder.Social to SOCIAL_FOLDER_NAME,
            FolderType.SmartFolder.Newsletter to NEWSLETTER_FOLDER_NAME,
            FolderType.SmartFolder.Orders to ORDER_FOLDER_NAME,
            FolderType.SmartFolder.Contracts to CONTRACT_FOLDER_NAME,
            FolderType.SmartFolder.General to GENERAL_FOLDER_NAME,
            FolderType.Special.Search to SEARCH_FOLDER_NAME,
            FolderType.Special.UnifiedInbox to UNIFIED_FOLDER_NAME,
            FolderType.ImapFolder.Undefined to UNDEFINED_FOLDER_NAME,
            FolderType.SmartFolder.UndefinedSmartFolder to UNDEFINED_SMART_FOLDER_NAME
        )
            .getOrElse(folderType) { folderType.toFolderName() }
    }

    fun isTrashFolder(folder: Folder): Boolean {
        return FolderHelper.isTrashFolder(folder)
    }

    suspend fun getFolder(folderId: Long, accountId: Long, mailItemId: Long): Folder {
        // Long.MAX_VALUE - 1 marks the orders folder, Long.MAX_VALUE a virtual folder resolved via the mail
        return when (folderId) {
            // The orders id never touches a repository and resolves through FolderHelper for the
            // account.
            Long.MAX_VALUE - 1 -> getFolderForType(
                FolderType.SmartFolder.Orders,
                accountId
            )

            // A mail with no virtual folder cross-references resolves to Folder.Invalid, and a
            // mail with several uses only the first one.
            Long.MAX_VALUE -> getVirtualFoldersForMail(mailItemId).firstOrNull() ?: Folder.Invalid

            else -> Folder.ImapFolder(folderId)
        }
    }

    fun isSpamFolder(folder: Folder): Boolean {
        return FolderHelper.isSpamFolder(folder)
    }

    fun areFoldersIdentical(folder1: Folder, folder2: Folder) =
        FolderHelper.areFoldersIdentical(folder1, folder2)

    companion object {

        // These keys are fixed lowercase identifiers that are never localized, unlike the resource
        // strings used for the IMAP system folders.
        private const val CUSTOM_FOLDER_NAME = "custom"
        private const val UNDEFINED_FOLDER_NAME = "undefined"
        private const val UNDEFINED_SMART_FOLDER_NAME = "undefined_smart"
        private const val SOCIAL_FOLDER_NAME = "social"
        private const val ORDER_FOLDER_NAME = "orders"
        private const val NEWSLETTER_FOLDER_NAME = "newsletter"
        private const val CONTRACT_FOLDER_NAME = "contracts"
        private const val GENERAL_FOLDER_NAME = "general"
        private const val SEARCH_FOLDER_NAME = "search"
        private const val UNIFIED_FOLDER_NAME = "unified"

        // The WEB.DE inbox label is chosen only when there is an account, isWEBDE is true and
        // spamSettingMode is THREE_WAY. A null account or any other spam mode gets the generic
        // inbox string.
        private fun getDisplayableInboxFolderName(
            context: Context,
            account: Account?,
            desiredLocale: Locale?,
        ): String =
            when (account != null && account.isWEBDE && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY) {
                true -> getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_inbox_webde)

                else -> getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_inbox)
            }

        private fun getLocalizedResources(context: Context, desiredLocale: Locale?): Resources {
            // The configuration is copied, so calling setLocale never changes the configuration of
            // the caller's context.
            val conf = Configuration(context.resources.configuration)
            conf.setLocale(desiredLocale)
            // createConfigurationContext returns a new context whose resources look up strings for
            // the changed locale. The local name shadows the parameter from here on.
            val context = context.createConfigurationContext(conf)
            return context.resources
        }
    }
}
