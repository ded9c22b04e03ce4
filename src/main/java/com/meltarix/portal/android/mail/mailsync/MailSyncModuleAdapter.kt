/*
 * Declares what the mail sync module needs from its host app: folder and message persistence, sync
 * housekeeping, settings and account lookups. Suspend members must be called from coroutines, and
 * the @Throws annotations expose the checked exceptions to Java callers and implementers.
 */
package com.meltarix.portal.android.mail.mailsync

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.model.Folder

interface MailSyncModuleAdapter {
    suspend fun updateInboxAds(accountId: String)
    suspend fun updateInboxAdsForFolder(folder: Folder.ImapFolder, accountName: String)
    /**
     * The folders come as the Folders tree type, so each entry can carry nested subFolders.
     */
    suspend fun persistNonVirtualFolders(accountId: String, apiFolders: ArrayList<Folders>)

    @Throws(QueueException::class)
    suspend fun downloadTextBodies(accountId: String, folderId: Long, folder: Folder)

    @Throws(InterruptedException::class)
    fun getFoldersEtag(accountName: String): String
    fun saveFoldersEtag(accountId: String, etag: String)

    @Throws(CommandException::class)
    fun searchForMessages(accountId: String, apiQuerys: ArrayList<String>): Map<String, List<RestMessageHeaderResponse>>
    fun saveSpecialFolders(specialFolders: HashMap<String, String>, accountId: String)

    @Throws(CommandException::class)
    fun refreshSpamSetting(accountId: String)
    /**
     * Both the header and the result may be null.
     */
    fun getTrustedMailIcon(trustedDomain: String, restMessageHeaderResponse: RestMessageHeaderResponse?): String?
    fun handleFolderSyncException(accountId: String, accountException: Exception, folderId: String, folderType: String?)

    /**
     * Takes a nullable user name and returns a numeric id, unlike the String account ids the other
     * members take.
     */
    fun getAccountId(userName: String?): Long
}
