/*
 * Maps mail folders to folder types, display names and default positions, builds the sorting paths
 * that order folders in a tree, and resolves an account's default or special folders. Sorting
 * paths are strings in which each character's code is a folder's position on one level, starting
 * from the shared position table, which is filled on first use. Repositories and the dispatcher
 * are fetched from the application component on every access. Some methods suspend on the
 * background dispatcher, while others block the caller with runBlocking or with the blocking
 * folder repository.
 */
package com.meltarix.portal.helper

import android.content.Context
import android.text.TextUtils
import com.mail.mobile.android.mail.R
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ApplicationComponent
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.responses.RestFolderResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.HashMap

object FolderHelper {
    const val FAVORITES_FOLDER_NAME = "Favorites"
    const val PATH_SEPARATOR = "/"
    const val DEFAULT_VISIBLE_LIMIT = 25
    /**
     * Filled once by initializeDefaultFolderPositions and read by every position and sorting-path
     * method; the values become the first character of sorting paths, and smart folders get -1.
     */
    private val defaultFolderPositions = HashMap<FolderType, Int>()

    /**
     * Not cached, so each access asks ComponentProvider for the current component.
     */
    private val applicationComponent: ApplicationComponent
        get() = ComponentProvider.getApplicationComponent()

    private val folderRepository: FolderRepository
        get() = applicationComponent.blockingFolderRepository

    /**
     * The `!!` throws NullPointerException when the component has no virtual folder repository.
     */
    private val virtualFolderRepository: VirtualFolderRepository
        get() = applicationComponent.virtualFolderRepository!!

    private val backgroundDispatcher: CoroutineDispatcher
        get() = applicationComponent.backgroundDispatcher

    /**
     * Fills the table if needed, then looks up the position, for example Trash gives 3; any type
     * missing from the table, such as Undefined, throws IllegalArgumentException.
     */
    fun getDefaultPositionByFolderType(folderType: FolderType): Int {
        initializeDefaultFolderPositions()
        if (!defaultFolderPositions.containsKey(folderType)) {
            throw IllegalArgumentException("Unexpected folder Type: $folderType")
        }
        return defaultFolderPositions.get(folderType)!!
    }

    /**
     * Synchronized and guarded by the isEmpty check, so concurrent first callers fill the table
     * only once.
     */
    @Synchronized
    private fun initializeDefaultFolderPositions() {
        if (defaultFolderPositions.isEmpty()) {
            // Special folders take 0 to 8; Default at 9 is the base that user folders count up
            // from in getDefaultSortingPath and incrementSortingPath.
            defaultFolderPositions[FolderType.Filter.Favorites] = 0
            defaultFolderPositions[FolderType.ImapFolder.Inbox] = 1
            defaultFolderPositions[FolderType.ImapFolder.Unknown] = 2
            defaultFolderPositions[FolderType.ImapFolder.Trash] = 3
            defaultFolderPositions[FolderType.ImapFolder.Spam] = 4
            defaultFolderPositions[FolderType.ImapFolder.Sent] = 5
            defaultFolderPositions[FolderType.ImapFolder.Drafts] = 6
            defaultFolderPositions[FolderType.ImapFolder.Outbox] = 7
            defaultFolderPositions[FolderType.ImapFolder.Archive] = 8
            defaultFolderPositions[FolderType.ImapFolder.Default] = 9
            defaultFolderPositions[FolderType.SmartFolder.Newsletter] = -1
            defaultFolderPositions[FolderType.SmartFolder.Orders] = -1
            defaultFolderPositions[FolderType.SmartFolder.General] = -1
            defaultFolderPositions[FolderType.SmartFolder.Social] = -1
        }
    }

    /**
     * Compares the name exactly and case-sensitively against the account's configured names, and
     * the first match wins, so if the inbox and drafts names coincide the result is Inbox; the
     * literal "Unbekannt" is checked before the archive name, and unmatched names give Default.
     */
    fun getFolderType(
        folderName: String,
        account: Account
    ): FolderType {
        var type: FolderType = FolderType.ImapFolder.Default
        if (folderName == account.mInboxFolderName) {
            type = FolderType.ImapFolder.Inbox
        } else if (folderName == account.mDraftsFolderName) {
            type = FolderType.ImapFolder.Drafts
        } else if (folderName == account.mSentFolderName) {
            type = FolderType.ImapFolder.Sent
        } else if (folderName == account.mTrashFolderName) {
            type = FolderType.ImapFolder.Trash
        } else if (folderName == account.mOutboxFolderName) {
            type = FolderType.ImapFolder.Outbox
        } else if (folderName == account.spamFolderName) {
            type = FolderType.ImapFolder.Spam
        } else if (folderName == "Unbekannt") {
            type = FolderType.ImapFolder.Unknown
        } else if (folderName == account.mArchiveFolderName) {
            type = FolderType.ImapFolder.Archive
        }
        return type
    }

    /**
     * Blocks the calling thread until the wrapper's lookup finishes; a new wrapper is built on
     * each call with the current repositories.
     */
    @JvmStatic
    fun getFolderServiceType(imapFolder: Folder.ImapFolder): FolderType = runBlocking {
        val folderHelperWrapper =
            FolderHelperWrapper(folderRepository, virtualFolderRepository, backgroundDispatcher)
        folderHelperWrapper.getFolderServiceType(imapFolder)
    }

    /**
     * A missing folder record is logged and gives an empty string rather than an exception.
     */
    suspend fun getFolderName(imapFolder: Folder.ImapFolder): String {
        return withContext(backgroundDispatcher) {
            val folder: MailFolder? = folderRepository.getMailFolder(imapFolder)
            if (folder != null) {
                folder.name
            } else {
                Timber.e("folder not found!")
                ""
            }
        }
    }

    /**
     * A null folder gives Unknown, and so does a lookup that returns null; any folder that is not
     * a VirtualFolder is cast to ImapFolder.
     */
    @JvmStatic
    suspend fun getFolderType(folder: Folder?): FolderType {
        if (folder == null) {
            return FolderType.ImapFolder.Unknown
        }

        val folderType: FolderType? = if (folder is Folder.VirtualFolder) {
            getVirtualFolderType(folder)
        } else {
            getImapFolderType(folder as Folder.ImapFolder)
        }
        return folderType ?: FolderType.ImapFolder.Unknown
    }

    /**
     * Returns null both when no entity exists and when its type is UndefinedSmartFolder, compared
     * by reference, so callers treat both cases alike.
     */
    private suspend fun getVirtualFolderType(folder: Folder.VirtualFolder): FolderType? {
        return withContext(backgroundDispatcher) {
            val virtualFolder: VirtualFolderEntity? = virtualFolderRepository.getVirtualFolder(folder)
            if (virtualFolder != null && virtualFolder.virtualFolderType !== FolderType.SmartFolder.UndefinedSmartFolder) {
                virtualFolder.virtualFolderType
            } else {
                Timber.e("virtualFolder not found!")
                null
            }
        }
    }

    /**
     * Like getVirtualFolderType, a missing record and an Undefined type both give null.
     */
    private suspend fun getImapFolderType(folder: Folder.ImapFolder): FolderType? {
        return withContext(backgroundDispatcher) {
            val mailFolder = folderRepository.getMailFolder(folder)
            if (mailFolder != null && mailFolder.type !== FolderType.ImapFolder.Undefined) {
                mailFolder.type
            } else {
                Timber.e("folder not found!")
                null
            }
        }
    }

    /**
     * Only the inbox name is compared ignoring case; the other special names must match exactly,
     * and those checks run before the path is split.
     */
    fun getDisplayableFolderName(
        folderPath: String,
        account: Account,
        context: Context
    ): String {
        if (folderPath.equals(account.mInboxFolderName, ignoreCase = true)) {
            return context.getString(R.string.special_mailbox_name_inbox)
        } else if (folderPath == account.mOutboxFolderName) {
            return context.getString(R.string.special_mailbox_name_outbox_fmt)
        } else if (folderPath == account.mDraftsFolderName) {
            return context.getString(R.string.special_mailbox_name_drafts_fmt)
        } else if (folderPath == account.mTrashFolderName) {
            return context.getString(R.string.special_mailbox_name_trash_fmt)
        } else if (folderPath == account.mSentFolderName) {
            return context.getString(R.string.special_mailbox_name_sent_fmt)
        } else if (folderPath == account.mArchiveFolderName) {
            return context.getString(R.string.special_mailbox_name_archive_fmt)
        } else if (folderPath == account.spamFolderName) {
            return context.getString(R.string.special_mailbox_name_spam_fmt)
        } else if (folderPath == FAVORITES_FOLDER_NAME) {
            return context.getString(R.string.special_mailbox_name_favorite_fmt)
        }

        // Keeps the last path segment and drops trailing empty parts: "Work/Projects" gives
        // "Projects", "Work/" gives "Work", and an empty path gives an empty list, so the result
        // is "".
        val parts = folderPath.split(PATH_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }
        return parts.lastOrNull() ?: ""
    }

    /**
     * The server's type strings are matched exactly and case-sensitively here, unlike
     * getFolderTypeFromRestFolderType; any other type keeps the server's folder name.
     */
    fun getDisplayableFolderNameByType(restFolder: RestFolderResponse, account: Account, context: Context): String {
        var folderName = restFolder.attribute.folderName
        when (restFolder.attribute.folderType) {
            "OUTBOX" -> folderName =
                context.getString(R.string.special_mailbox_name_outbox_fmt)
            "SENT" -> folderName = context.getString(R.string.special_mailbox_name_sent_fmt)
            "SPAM_UNKNOWN" -> folderName =
                context.getString(R.string.special_mailbox_name_unknown_webde)
            "SPAM" -> folderName = context.getString(R.string.special_mailbox_name_spam_fmt)
            "TRASH" -> folderName = context.getString(R.string.special_mailbox_name_trash_fmt)
            "INBOX" -> folderName = getDisplayableInboxFolderName(context, account)
            "ARCHIV" -> folderName = context.getString(R.string.special_mailbox_name_archive_fmt)
            "DRAFTS" -> folderName = context.getString(R.string.special_mailbox_name_drafts_fmt)
        }
        return folderName
    }

    /**
     * The alternative inbox label is used only when the account is isWEBDE and its spam mode is
     * THREE_WAY.
     */
    private fun getDisplayableInboxFolderName(
        context: Context,
        account: Account
    ): String {
        return if (account.isWEBDE && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY) context.getString(
            R.string.special_mailbox_name_inbox_webde
        ) else context.getString(R.string.special_mailbox_name_inbox)
    }

    fun getSortingPath(parentFolderId: Long, parentSortingPath: String?): String {
        val subFolders: List<FolderEntity> = folderRepository.getSubFolders(Folder.ImapFolder(parentFolderId))
        if (subFolders.isNotEmpty()) {
            return incrementSortingPath(subFolders[subFolders.size - 1].sortingPath)
        } else if (TextUtils.isEmpty(parentSortingPath)) {
            return getDefaultPositionByFolderType(FolderType.ImapFolder.Default).toChar().toString()
        } else {
            return parentSortingPath + '\u0000'
        }
    }

    /**
     * Special types get a single character holding their fixed position, so Sent gives code 5. A
     * root user folder starts from 9 plus rootUserFoldersCounter and is then incremented, so
     * counter 0 gives code 10 and counter 1 gives code 11. A deeper folder reshapes the previous
     * folder's path to its own depth and then increments the last character.
     */
    fun getDefaultSortingPath(
        folderType: FolderType,
        depth: Int,
        previousFolderDepth: Int,
        previousFolderSortingPath: String,
        rootUserFoldersCounter: Int
    ): String {
        if (folderType !== FolderType.ImapFolder.Default) {
            return getDefaultPositionByFolderType(folderType).toChar().toString()
        }

        val basePath = if (depth == 0) {
            (getDefaultPositionByFolderType(FolderType.ImapFolder.Default) + rootUserFoldersCounter)
                .toChar()
                .toString()
        } else {
            adjustSortingPathToCurrentDepth(previousFolderSortingPath, previousFolderDepth, depth)
        }

        return incrementSortingPath(basePath)
    }

    // Each character of a sorting path holds the position on one folder level.
    private fun adjustSortingPathToCurrentDepth(
        sortingPath: String,
        sortingPathDepth: Int,
        currentDepth: Int
    ): String {
        if (sortingPathDepth > currentDepth) {
            return sortingPath.substring(0, currentDepth + 1)
        } else if (currentDepth > sortingPathDepth) {
            val newPath = StringBuilder()
            newPath.append(sortingPath)
            for (i in sortingPathDepth until currentDepth) {
                newPath.append('\u0000')
            }
            return newPath.toString()
        }
        return sortingPath
    }

    fun incrementSortingPath(sortingPath: String): String {
        val length = sortingPath.length
        val charAtPosition = (if (length > 0) sortingPath[length - 1].code + 1 else getDefaultPositionByFolderType(
            FolderType.ImapFolder.Default
        )).toChar()
        return if (length > 1) sortingPath.substring(0, length - 1) + charAtPosition else {
            charAtPosition.toString()
        }
    }

    fun setSortingForSpecifiedLevel(currentSortingPath: String, depth: Int, newPosition: Int): String {
        if (currentSortingPath.length == 0 || depth < 0 || depth >= currentSortingPath.length) {
            Timber.e("wrong path given $currentSortingPath level $depth new position $newPosition")
            return currentSortingPath
        }

        val prefix: String = currentSortingPath.substring(0, depth)
        val suffix: String = currentSortingPath.substring(depth + 1)
        return prefix + newPosition.toChar() + suffix
    }

    fun printSortingPath(sortingPath: String): String {
        val stringBuilder = java.lang.StringBuilder()
        for (i in 0 until sortingPath.length) {
            stringBuilder.append(PATH_SEPARATOR).append(sortingPath[i].code)
        }
        return stringBuilder.toString()
    }

    /**
     * Matching ignores case; SPAM_UNKNOWN maps to Unknown, ARCHIV to Archive, and any other string
     * to Default.
     */
    fun getFolderTypeFromRestFolderType(folderType: String): FolderType {
        var type: FolderType = FolderType.ImapFolder.Default
        if (folderType.equals("INBOX", ignoreCase = true)) {
            type = FolderType.ImapFolder.Inbox
        } else if (folderType.equals("DRAFTS", ignoreCase = true)) {
            type = FolderType.ImapFolder.Drafts
        } else if (folderType.equals("SENT", ignoreCase = true)) {
            type = FolderType.ImapFolder.Sent
        } else if (folderType.equals("TRASH", ignoreCase = true)) {
            type = FolderType.ImapFolder.Trash
        } else if (folderType.equals("SPAM", ignoreCase = true)) {
            type = FolderType.ImapFolder.Spam
        } else if (folderType.equals("OUTBOX", ignoreCase = true)) {
            type = FolderType.ImapFolder.Outbox
        } else if (folderType.equals("ARCHIV", ignoreCase = true)) {
            type = FolderType.ImapFolder.Archive
        } else if (folderType.equals("SPAM_UNKNOWN", ignoreCase = true)) {
            type = FolderType.ImapFolder.Unknown
        }
        return type
    }

    @JvmStatic
    fun isTrashFolder(folder: Folder): Boolean {
        return isSpecificFolderType(FolderType.ImapFolder.Trash, folder)
    }

    @JvmStatic
    fun isSpamFolder(folder: Folder): Boolean {
        return isSpecificFolderType(FolderType.ImapFolder.Spam, folder)
    }

    /**
     * Virtual folders can match only a requested type that is a FolderType.VirtualFolder, and the
     * match is by the type's name against the entity's type string. With the IMAP types passed by
     * isTrashFolder and isSpamFolder, a virtual folder therefore always gives false. Both lookups
     * block the caller.
     */
    private fun isSpecificFolderType(
        folderType: FolderType,
        folderModel: Folder
    ): Boolean {
        var result = false
        try {
            if (folderModel is Folder.VirtualFolder) {
                if (folderType is FolderType.VirtualFolder) {
                    val virtualFolder: VirtualFolderEntity? = runBlocking { virtualFolderRepository.getVirtualFolder(folderModel) }
                    result = folderType.name == virtualFolder?.type
                }
            } else {
                val folder: MailFolder? = folderRepository.getMailFolder(folderModel as Folder.ImapFolder)
                result = folder != null && folder.type === folderType
            }
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
        return result
    }

    fun getDefaultFolderType(isOneInboxFeatureActive: Boolean): FolderType {
        return if (isOneInboxFeatureActive) FolderType.SmartFolder.General else FolderType.ImapFolder.Inbox
    }

    /**
     * Virtual types are resolved through the provider while the caller blocks. A missing favorites
     * folder is only logged, and the provider's result is returned as is. UnifiedInbox maps to its
     * fixed folder, and any other type that is not an IMAP type, or an IMAP folder the account
     * lacks, gives Folder.Invalid.
     */
    @JvmStatic
    fun getFolderForType(folderType: FolderType, accountId: Long): Folder {
        if (folderType is FolderType.VirtualFolder) {
            val virtualFolderProvider = applicationComponent.virtualFolderProvider!!
            val virtualFolder = runBlocking { virtualFolderProvider.getVirtualFolderByFolderType(accountId, folderType) }
            if (folderType === FolderType.Filter.Favorites && virtualFolder === Folder.Invalid) {
                Timber.e("no virtual favorite folder available" + " - and we cannot use imap favorite as replacement cause it isn't synced up on operations any more.")
            }
            return virtualFolder
        } else if (folderType === FolderType.Special.UnifiedInbox) {
            return Folder.UnifiedInbox
        }

        val folder: Folder.ImapFolder?
        folder = if (folderType is FolderType.ImapFolder) {
            folderRepository.getFolder(accountId, folderType)
        } else {
            null
        }
        return folder ?: Folder.Invalid
    }

    @JvmStatic
    fun getDefaultFolder(accountId: Long): Folder {
        val featureManager: FeatureManager = applicationComponent.featureManager

        // -333 stands for an invalid account, -100 for the unified inbox
        if (accountId == -333L) {
            return Folder.Invalid
        } else if (-100L == accountId) {
            return Folder.UnifiedInbox
        }

        return try {
            val folderType = getDefaultFolderType(
                featureManager.isFeatureActivatedForAccount(
                    accountId,
                    FeatureEnum.ONE_INBOX
                )
            )

            val folderId: Long?
            folderId = if (folderType is FolderType.VirtualFolder) {
                val virtualFolder: Folder.VirtualFolder? =
                    runBlocking { virtualFolderRepository.getVirtualFolder(accountId, folderType) }
                virtualFolder?.folderId
            } else {
                val folder: Folder.ImapFolder? = folderRepository.getFolder(accountId, folderType as FolderType.ImapFolder)
                folder?.folderId
            }

            if (folderId != null) {
                // The virtual flag is passed along because the id alone does not say which
                // repository the folder belongs to.
                Folder.withFolderId(folderId, folderType is FolderType.VirtualFolder)
            } else Folder.Invalid
        } catch (e: Exception) {
            Timber.e(e)
            Folder.Invalid
        }
    }

    /**
     * Allowed for the inbox, the Unknown folder and every virtual folder type.
     */
    fun isInboxAdAllowed(folderType: FolderType): Boolean {
        return folderType is FolderType.ImapFolder.Inbox
                || folderType is FolderType.ImapFolder.Unknown
                || folderType is FolderType.VirtualFolder
    }

    /**
     * Only virtual folders of type Social or Contracts qualify; the cast assumes that isVirtual
     * implies a VirtualFolder instance, and a missing entity gives false.
     */
    suspend fun hasSmartActionsEnabled(folder: Folder): Boolean = withContext(backgroundDispatcher) {
        if (folder.isVirtual) {
            val virtualFolder: VirtualFolderEntity? =
                virtualFolderRepository.getVirtualFolder(folder as Folder.VirtualFolder)
            val type: FolderType? = virtualFolder?.virtualFolderType
            (type == FolderType.SmartFolder.Social) || (type == FolderType.SmartFolder.Contracts)
        } else false
    }

    /**
     * Both the id and the virtual flag must match, so an IMAP folder and a virtual folder with the
     * same id are not identical; a null on either side, even both, gives false.
     */
    @JvmStatic
    fun areFoldersIdentical(firstFolder: Folder?, secondFolder: Folder?): Boolean {
        return (firstFolder != null && secondFolder != null) && (firstFolder.folderId == secondFolder.folderId) && (firstFolder.isVirtual == secondFolder.isVirtual)
    }
}
