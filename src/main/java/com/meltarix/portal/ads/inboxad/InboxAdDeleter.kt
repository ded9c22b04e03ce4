/*
 * Handles inbox ad removal along two paths, and both block the calling thread with runBlocking.
 * The single-mail path only records the ad as deleted through the delete tracker. The cleanup path
 * removes an account's expired ads from the Room table and from the mail provider. It then asks
 * the loader for fresh ads for the folder's service type when something was removed.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Date

open class InboxAdDeleter(
    private val mailProviderClient: MailProviderClient,
    private val uimInboxAdLoader: UimInboxAdLoader,
    private val inboxAdDeleteTracker: InboxAdDeleteTracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
) {
    private val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    /**
     * Only tracks the given inbox ad as deleted.
     */
    @Throws(InterruptedException::class)
    fun deleteInboxAd(mail: Mail) {
        runBlocking { inboxAdDeleteTracker.trackDeletedInboxAd(mail.uid) }
    }

    fun deleteExpiredInboxAdsBlocking(account: Account, folder: Folder.ImapFolder) = runBlocking {
        val currentTimestamp = Date().time

        // An ad counts as expired when expiresAt is at or before now. Each expired row is deleted
        // one by one while its uuid is collected.
        val uuidsWithExpiredTimestamp = inboxAdDao.getAllInboxAdByAccountUuidBlocking(account.uuid)
            .filter { inboxAd -> inboxAd.expiresAt <= currentTimestamp }
            .map { inboxAd ->
                inboxAdDao.delete(inboxAd)
                inboxAd.uuid
            }

        Timber.d("count of deleted mails %s", uuidsWithExpiredTimestamp.size)
        // This call also happens when the list is empty.
        mailProviderClient.deleteMailsByUuid(uuidsWithExpiredTimestamp)
        val folderServiceType = FolderHelper.getFolderServiceType(folder)

        // Reloading happens only if at least one ad was removed and the folder service type allows
        // inbox ads.
        if (uuidsWithExpiredTimestamp.isNotEmpty() && FolderHelper.isInboxAdAllowed(folderServiceType)) {
            uimInboxAdLoader.retrieveInboxAdsForFolderType(account, folderServiceType)
        }
    }
}
