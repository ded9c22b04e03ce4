/*
 * Copies inbox ads from the local ad table into the mail database as ordinary mail rows, so they
 * appear among real mails in folders, the unified inbox and smart categories. refreshInboxAds
 * walks the account's ad folders and allowed smart categories. Each refresh passes the hidden and
 * preference gates, deletes cached ads that are no longer wanted, and lets InboxAdMailListInserter
 * pick timestamps among the existing mails. It then inserts the ads and, for smart categories,
 * links them to their virtual folder, all in one Room transaction. Order ads instead take their
 * timestamps from placeholders written into the orders repository; folder id Long.MAX_VALUE marks
 * a virtual target rather than a real IMAP folder.
 */
package com.meltarix.portal.ads.inboxad

import android.content.OperationApplicationException
import android.os.RemoteException
import androidx.room.withTransaction
import com.meltarix.portal.ads.contract.InboxAdMonitoring
import com.meltarix.portal.ads.contract.InboxAdOrderMeta
import com.meltarix.portal.ads.contract.InboxAdOrdersRepository
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdAccount
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.Date

/**
 * Holds no state of its own; every call reads current ads, mails, folders and orders through the
 * injected repositories and DAOs and writes back through them.
 */
class InboxAdDbInserter(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val mailDatabase: MailDatabase,
    private val inboxAdMailListInserter: InboxAdMailListInserter,
    private val inboxAdMonitoring: InboxAdMonitoring,
    private val adsPreferences: AdsPreferences,
    private val inboxAdDao: InboxAdDao,
    private val smartCategoriesProvider: SmartCategoriesForInboxAdProvider,
    private val inboxAdOrdersRepository: InboxAdOrdersRepository,
) {

    companion object {
        /**
         * True only for the virtual folder id Long.MAX_VALUE combined with a type other than
         * "inbox" or "shopping". For example, (Long.MAX_VALUE, "shopping") is false, so order ads
         * never get virtual-folder links, while (Long.MAX_VALUE, a category name) is true.
         */
        @JvmStatic
        fun isSmartCategory(folderId: Long, inboxAccountType: String) =
            folderId == Long.MAX_VALUE && inboxAccountType != "inbox" && inboxAccountType != "shopping"
    }

    /**
     * Smart-category mails are not stored under a folder id; they are found through the
     * cross-reference table, so this resolves the account's virtual folder for the type and then
     * loads every mail linked to it.
     */
    private suspend fun getAllMailsForSmartCategory(
        account: InboxAdAccount,
        inboxAccountType: String,
    ): List<MailEntity> {

        // When no virtual folder exists, the null id is handed on to the cross-reference lookup
        // unchanged.
        val virtualFolderEntity = mailDatabase.virtualFolderDao().getVirtualFolderFor(account.localId, inboxAccountType)
        val mails = mailDatabase.mailVirtualFolderXRefDao()
            .getMailIdsForVirtualFolderId(virtualFolderEntity?.id)
            .let { mailIds ->
                mailRepository.getMailsByIds(account.uuid, mailIds)
            }
        return mails
    }

    @Suppress("LongMethod")
    suspend fun handleOrderAds(account: InboxAdAccount) {
        val orderAds = inboxAdOrdersRepository.getOrderAds(account.uuid)

        val inboxAds = inboxAdData(account.uuid, FolderType.SmartFolder.Orders.name)

        // With no ads there are no ad mails to look up, so the query is skipped.
        val inboxMails: List<MailEntity> = if (inboxAds.isEmpty()) {
            emptyList()
        } else {
            mailDatabase.mailDao().getMailsByRemoteUids(
                accountUuid = account.uuid,
                remoteUids = inboxAds.map { it.uuid }
            )
        }

        val inboxMailsRemoteUids = inboxMails.map { it.remoteMailUid }.toSet()

        // Example: ads {a,b}, placeholders {a,b} and ad mails found for {a,b} means everything is
        // already in place. A new ad c (ads {a,b,c}) or a missing mail breaks equality and
        // triggers a rebuild. With no ads, inboxMails is empty, so any leftover order ad mails and
        // placeholders are still cleared below.
        val isOrdersMailsHasInsertedAds = inboxMails.isNotEmpty() &&
                inboxMailsRemoteUids == orderAds.map { it.genericOrderId }.toSet() &&
                inboxMailsRemoteUids == inboxAds.map { it.uuid }.toSet()

        if (isOrdersMailsHasInsertedAds) return

        // the inserted order ads don't match the current orders and/or inbox ads,
        // thus the old ones need to be removed and the new ones added
        mailRepository.deleteMailsByRemoteUids(orderAds.map { it.genericOrderId })
        // Uses the placeholder list read at the start, so only the old entries are removed; new
        // placeholders are written afterwards.
        inboxAdOrdersRepository.removeOldInboxAds(orderAds)

        Timber.d("selectedMail: Refresh orders Ad amount %s", inboxAds.size)
        try {
            if (inboxAds.isNotEmpty()) {
                // Placeholders must exist before the re-read below, because their modification
                // times become the ad mails' dates.
                insertOrderAdsPlaceHolders(account.uuid, inboxAds)
                val updatedOrdersAdSorted = inboxAdOrdersRepository.getOrderAds(account.uuid)
                // Pairs each placeholder's time with the ad of the same uuid. Entries without a
                // matching ad get null and are skipped when building entities.
                val inboxAdInfo = updatedOrdersAdSorted.map { InboxAdItem(it.modificationTime.time, inboxAds.find { inboxAd -> inboxAd.uuid == it.genericOrderId }) }
                // With type "shopping" this folder id is not a smart category, so the
                // cross-reference block below never runs for order ads.
                val folder = Folder.ImapFolder(Long.MAX_VALUE)
                // order ads are inserted as shopping ads
                val inboxAccountType = "shopping"

                // Inserting the mails and their cross-references in one transaction keeps a
                // half-written set from being visible.
                mailDatabase.withTransaction {
                    val mailEntities = mutableListOf<MailEntity>()
                    inboxAdInfo.forEach { item ->
                        val inboxAdResponse = item.inboxAdResponse
                        inboxAdResponse?.let {
                            // Because the type is fixed to "shopping" here, subject, sender, from
                            // and preview are always copied from the ad; ads are stored read,
                            // unflagged and visible, and both date fields carry the placeholder
                            // time.
                            mailEntities.add(
                                MailEntity(
                                    textBody = null,
                                    remoteMailUid = inboxAdResponse.uuid,
                                    folderId = folder.folderId,
                                    accountUid = account.uuid,
                                    accountId = account.localId,
                                    subject = if (inboxAccountType.equals("shopping")) inboxAdResponse.subject else null,
                                    sender = if (inboxAccountType.equals("shopping")) inboxAdResponse.sender else "",
                                    from = if (inboxAccountType.equals("shopping")) inboxAdResponse.sender else null,
                                    replyTo = null,
                                    to = null,
                                    cc = null,
                                    bcc = null,
                                    date = item.internalDate,
                                    priority = null,
                                    bodyUri = null,
                                    preview = if (inboxAccountType.equals("shopping")) inboxAdResponse.preview else null,
                                    syncStatus = 0,
                                    isHidden = 0,
                                    bodyDownloaded = 0,
                                    previewDownloaded = null,
                                    mailBodyUri = null,
                                    pgpType = null,
                                    mailType = inboxAdResponse.type.text,
                                    internalDate = item.internalDate,
                                    hasAttachments = false,
                                    isUnread = false,
                                    isForwarded = false,
                                    isAnswered = false,
                                    isStarred = false,
                                    isVisible = true,
                                    sealUri = null,
                                    isTrusted = false,
                                    trustedLogoId = null,
                                    trustedCheckId = null,
                                    shouldShowPictures = false,
                                    hasDisplayParts = false
                                )
                            )
                        }
                    }
                    // The returned row ids are what the cross-reference entries use as mail ids,
                    // one link per inserted mail.
                    val newMailIds = mailRepository.mailDao.insertOrReplaceList(mailEntities)
                    // for smart categories also link the new mails to their virtual folder
                    if (isSmartCategory(folder.folderId, inboxAccountType)) {
                        mailDatabase.virtualFolderDao().getVirtualFolderFor(
                            accountId = account.localId,
                            type = inboxAccountType,
                        )?.apply {
                            mailDatabase.mailVirtualFolderXRefDao().insertOrUpdateList(
                                newMailIds.map { folderId ->
                                    MailVirtualFolderXRefEntity(
                                        mailId = folderId,
                                        virtualFolderId = id,
                                    )
                                }
                            )
                        }
                    }
                }
            }
        } catch (e: OperationApplicationException) {
            // Only these two exception types are caught and logged; any other failure propagates
            // to the caller.
            Timber.e(e, "orders Ad failed to add orders Ad")
        } catch (e: RemoteException) {
            Timber.e(e, "orders Ad failed to add orders Ad")
        }
    }

    /**
     * "unified" reads the ads stored under the unified inbox folder name regardless of account;
     * any other type is read per account and type. The list is mutable because
     * removeCachedInboxAds drops ads that are already cached.
     */
    private suspend fun inboxAdData(accountUuid: String, inboxAccountType: String): MutableList<InboxAdData> =
        when {
            inboxAccountType == "unified" ->
                inboxAdDao.getAllUnifiedInboxInboxAd(FolderType.Special.UnifiedInbox.toFolderName())
            else ->
                inboxAdDao.getAllInboxAdByAccountUuid(accountUuid, inboxAccountType)
        }.toMutableList()

    /**
     * Gives each order ad a modification time just after an existing order, chosen from the ad's
     * position. Ads whose position falls past the end of the orders list get no placeholder.
     */
    private fun insertOrderAdsPlaceHolders(
        accountUuid: String,
        orderAds: List<InboxAdData>
    ) {
        val listOfPlaceholdersToBeInserted = ArrayList<InboxAdOrderMeta>()
        // Each index below is taken into this list of orders; the placeholders just built are not
        // part of it.
        val orders = inboxAdOrdersRepository.getAllOrders(accountUuid)
        orderAds.forEach { data ->
            var ordersMailFinalIndex = data.position - 1 - listOfPlaceholdersToBeInserted.size
            if (ordersMailFinalIndex < 0) {
                ordersMailFinalIndex = 0
            }
            if (ordersMailFinalIndex < orders.size) {
                // One millisecond later than the chosen order, so the placeholder sorts right next
                // to it without sharing its time.
                val mailOrderTimestamp = Date(orders[ordersMailFinalIndex].modificationTime.time + 1)
                listOfPlaceholdersToBeInserted.add(
                    InboxAdOrderMeta(
                        genericOrderId = data.uuid,
                        accountUid = accountUuid,
                        type = data.type.text,
                        referenceId = "",
                        modificationTime = mailOrderTimestamp
                    )
                )
            }
        }
        // All placeholders are written in a single call after the loop.
        inboxAdOrdersRepository.insertAdsPlaceHolders(listOfPlaceholdersToBeInserted)
    }

    /**
     * Folder ads are refreshed first, each by its own folder type. Then every smart category
     * allowed to show ads is refreshed against the virtual folder id.
     */
    suspend fun refreshInboxAds(account: InboxAdAccount) {
        val inboxAdFolders: List<Folder.ImapFolder> = folderRepository.getInboxAdFoldersForAccount(account.uuid)

        inboxAdFolders.forEach { folder ->
            val mailFolder = folderRepository.getMailFolder(folder)
            refreshInboxAdsForFolder(account, folder, mailFolder?.type)
        }

        val smartCategories = smartCategoriesProvider.getSmartCategoriesAllowedToDisplayAds(account.uuid)

        smartCategories.forEach { smartCategory ->
            refreshInboxAdsInMailDB(
                account = account,
                folder = Folder.ImapFolder(folderId = Long.MAX_VALUE),
                inboxAccountType = smartCategory,
            )
        }
    }

    /**
     * Entry point for one folder; it resolves the folder's type and applies the same type mapping
     * as the account-wide refresh.
     */
    suspend fun refreshInboxAdsForFolder(account: InboxAdAccount, folder: Folder.ImapFolder) {
        val mailFolder = folderRepository.getMailFolder(folder)
        refreshInboxAdsForFolder(account, folder, mailFolder?.type)
    }

    private suspend fun refreshInboxAdsForFolder(
        account: InboxAdAccount,
        folder: Folder.ImapFolder,
        type: FolderType?
    ) {
        // Unknown maps to "unknown" and Default to "custom". Any other known type is treated as
        // "inbox". A null type, for example when no mail folder is found, refreshes nothing.
        when (type) {
            FolderType.ImapFolder.Unknown -> {
                refreshInboxAdsInMailDB(account, folder, "unknown")
            }
            FolderType.ImapFolder.Default -> {
                refreshInboxAdsInMailDB(account, folder, "custom")
            }
            null -> {
            }
            else -> {
                refreshInboxAdsInMailDB(account, folder, "inbox")
            }
        }
    }

    @Suppress("NestedBlockDepth")
    suspend fun refreshInboxAdsInMailDB(
        account: InboxAdAccount,
        folder: Folder.ImapFolder,
        inboxAccountType: String
    ) {
        Timber.d("Refresh InboxAds for folder id %s of account %s", folder.folderId, account.uuid)

        // If the user has hidden ads in this folder, the refresh is reported to monitoring and
        // nothing is written.
        if (mailRepository.areInboxAdsHidden(folder.folderId, account.uuid)) {
            inboxAdMonitoring.reportInboxAdHiddenWhileCopying()
            return
        }

        // The preference is checked per account and type, so one category can be disabled without
        // affecting others.
        if (adsPreferences.isInsertInboxAdToMailDbAllowed(account.uuid, inboxAccountType).not()) {
            Timber.w("refreshInboxAdsInMailDB not allowed!")
            return
        }

        // Orders use placeholder timestamps instead of the mail-list inserter, so they bypass the
        // rest of this method.
        if (inboxAccountType == FolderType.SmartFolder.Orders.name) {
            handleOrderAds(account)
            return
        }

        val inboxAds = inboxAdData(account.uuid, inboxAccountType)

        Timber.d("Refresh Ad amount %s", inboxAds.size)

        // Runs before the empty check so that an empty ad list still deletes every cached ad in
        // the folder. It also removes already-cached ads from inboxAds, leaving only new ones to
        // insert.
        removeCachedInboxAds(
            inboxAds = inboxAds,
            folder = folder,
            inboxAccountType = inboxAccountType,
            account = account
        )

        try {
            // Nothing new to insert, either because no ads exist or all are already cached.
            if (inboxAds.isEmpty()) return

            // the sorted copy is not used any further
            inboxAds.sortedWith { first, second -> first.uuid.compareTo(second.uuid) }

            // Builds the current timeline the inserter places ads into. Emails become MailItem
            // entries, and anything else, such as previously inserted ads, becomes an InboxAdItem
            // with no ad attached.
            val listOfCachedMailsAndAds = when {
                isSmartCategory(folder.folderId, inboxAccountType) -> {
                    getAllMailsForSmartCategory(account, inboxAccountType)
                }
                inboxAccountType != "unified" -> {
                    mailRepository.mailDao.getMails(folder.folderId, account.uuid)
                }
                else -> {
                    // Takes only the first emission of the unified inbox stream, suspending until
                    // it arrives, and converts each item to a mail entity.
                    mailRepository.getUnifiedInboxMails().first().map {
                        DraftSyncDaggerModule.toMailEntity(it)
                    }
                }
            }.map {
                val messageType = MessageType.fromString(it.mailType)
                if (messageType == MessageType.EMAIL) {
                    MailItem(it.internalDate)
                } else {
                    InboxAdItem(it.internalDate, null)
                }
            }.toMutableList()

            // Items that come back with a non-null ad are the new ads, each with the timestamp the
            // inserter chose; the others are ignored below.
            val inboxAdInfo = inboxAdMailListInserter.createListOfInboxAdsAndTimestamp(listOfCachedMailsAndAds, inboxAds)

            val finalFolder = folder
            // Mails and their virtual-folder links are written together or not at all.
            mailDatabase.withTransaction {
                val mailEntities = mutableListOf<MailEntity>()
                inboxAdInfo.forEach { item ->
                    val inboxAdResponse = item.inboxAdResponse
                    inboxAdResponse?.let {
                        // Only the "shopping" type copies subject, sender, from and preview from
                        // the ad. Other types store null subject and preview and an empty sender.
                        mailEntities.add(
                            MailEntity(
                                textBody = null,
                                remoteMailUid = inboxAdResponse.uuid,
                                folderId = finalFolder.folderId,
                                accountUid = account.uuid,
                                accountId = account.localId,
                                subject = if (inboxAccountType.equals("shopping")) inboxAdResponse.subject else null,
                                sender = if (inboxAccountType.equals("shopping")) inboxAdResponse.sender else "",
                                from = if (inboxAccountType.equals("shopping")) inboxAdResponse.sender else null,
                                replyTo = null,
                                to = null,
                                cc = null,
                                bcc = null,
                                date = item.internalDate,
                                priority = null,
                                bodyUri = null,
                                preview = if (inboxAccountType.equals("shopping")) inboxAdResponse.preview else null,
                                syncStatus = 0,
                                isHidden = 0,
                                bodyDownloaded = 0,
                                previewDownloaded = null,
                                mailBodyUri = null,
                                pgpType = null,
                                mailType = inboxAdResponse.type.text,
                                internalDate = item.internalDate,
                                hasAttachments = false,
                                isUnread = false,
                                isForwarded = false,
                                isAnswered = false,
                                isStarred = false,
                                isVisible = true,
                                sealUri = null,
                                isTrusted = false,
                                trustedLogoId = null,
                                trustedCheckId = null,
                                shouldShowPictures = false,
                                hasDisplayParts = false
                            )
                        )
                    }
                }
                // Replaces rows that conflict and returns their row ids, which are used as mail
                // ids for the links.
                val newMailIds = mailRepository.mailDao.insertOrReplaceList(mailEntities)
                // for smart categories also link the new mails to their virtual folder
                if (isSmartCategory(finalFolder.folderId, inboxAccountType)) {
                    // Without a virtual folder for this type, the mails are still inserted but
                    // stay unlinked.
                    mailDatabase.virtualFolderDao().getVirtualFolderFor(
                        accountId = account.localId,
                        type = inboxAccountType,
                    )?.apply {
                        mailDatabase.mailVirtualFolderXRefDao().insertOrUpdateList(
                            newMailIds.map { folderId ->
                                MailVirtualFolderXRefEntity(
                                    mailId = folderId,
                                    virtualFolderId = id,
                                )
                            }
                        )
                    }
                }
            }
        } catch (e: OperationApplicationException) {
            // Failures are logged only; a rolled-back transaction leaves no new ads in the
            // database.
            Timber.e(e, "Ad failed to add Ad")
        } catch (e: RemoteException) {
            Timber.e(e, "Ad failed to add Ad")
        }
    }

    /**
     * Gathers the ads already stored for the target and splits them by the current ad list: stale
     * ones are deleted and live ones are removed from inboxAds, so they are not inserted twice.
     */
    private suspend fun removeCachedInboxAds(
        inboxAds: MutableList<InboxAdData>,
        folder: Folder.ImapFolder,
        inboxAccountType: String,
        account: InboxAdAccount
    ) {
        val listOfCachedFolderInboxAds = when {
            !isSmartCategory(folder.folderId, inboxAccountType) -> {
                when (inboxAccountType) {
                    "unified" -> {
                        mailRepository.getUnifiedInboxMails().first().map {
                            DraftSyncDaggerModule.toMailEntity(it)
                        }
                    }
                    else -> {
                        // A missing result is treated as an empty list.
                        mailRepository.mailDao.getInboxAdsByFolderId(account.localId, folder.folderId).orEmpty()
                    }
                }
            }
            else -> {
                // smart categories include emails too,
                // keep only ads by excluding 'email' messages
                getAllMailsForSmartCategory(account, inboxAccountType)
                    .filter { mailEntity -> mailEntity.mailType != "email" }
            }
        }

        // Membership is checked by remote uid, the same value stored as remoteMailUid when ads are
        // inserted.
        val uuidsFromNetwork = inboxAds.map { it.uuid }.toSet()

        val inboxAdsIdsToBeRemoved = mutableListOf<Long>()
        // Example: ads {a,b} and cached {a,c}, both in this folder. c is deleted, a is removed
        // from inboxAds, and only b is inserted afterwards. A cached entry in another folder is
        // never deleted here.
        listOfCachedFolderInboxAds.forEach {
            if (!uuidsFromNetwork.contains(it.remoteMailUid) && it.folderId == folder.folderId) {
                inboxAdsIdsToBeRemoved.add(it.id)
            } else {
                inboxAds.find { ad -> ad.uuid == it.remoteMailUid }?.let { ad -> inboxAds.remove(ad) }
            }
        }
        // Called even when the list is empty.
        mailRepository.deleteMailsByIds(inboxAdsIdsToBeRemoved)
    }
}
