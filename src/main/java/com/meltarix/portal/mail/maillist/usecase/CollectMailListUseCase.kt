/*
 * Turns a mail list selection (search query, folder, order or smart search) into a flow of adapter
 * updates for the mail list screen. invoke picks a repository flow of mail entities by the kind of
 * list and, for IMAP folders, by the folder type in the parameters. It then converts each emitted
 * entity list into mail items, styles them and wraps them in a MailListAdapterUpdate through
 * toAdapterUpdate. Inbox, unknown, custom, unified and virtual folders first combine the mails
 * with an ad flow and the one-inbox folder flow. Drafts and outbox read from their own
 * repositories and go through the draft converter instead.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.android.mail.commons.trusteddialog.createTrustedConfiguration
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.looks.R
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.SearchModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.mail.maillist.view.MailListScreen
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.adapter.foldersWithoutLoadMore
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.model.SmartSearch
import com.meltarix.portal.model.SmartSearchState
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Filters out the signature attachments that are added through security features.
 */
internal fun <K> Map<K, List<MailListAttachmentView.DataItem>>.filterEncrypted(): Map<K, List<MailListAttachmentView.DataItem>> = mapValues {
    // Drops an attachment when its content type equals application/pkcs7-signature in any letter
    // case, or when its file name ends with ".p7s", which is case-sensitive; a null name counts as
    // empty. For example "smime.p7s" is dropped, while "SMIME.P7S" is kept unless its content type
    // matches. Keys stay in the map even when their list ends up empty.
    it.value.filterNot { item: MailListAttachmentView.DataItem ->
        item.contentType.equals("application/pkcs7-signature", ignoreCase = true) || item.fileName.orEmpty().endsWith(
            ".p7s"
        )
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
class CollectMailListUseCase(
    internal val mailListRepo: MailListRepository,
    private val draftRepo: DraftRepo,
    private val outboxRepo: OutboxRepo,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    internal val oneInboxRepository: OneInboxRepository,
    internal val draftItemConverter: DraftItemConverter,
    internal val outboxItemConverter: OutboxItemConverter,
    private val inboxAdsRepository: InboxAdsRepository,
    internal val trustedImageVisibilityDefiner: TrustedImageVisibilityDefiner,
    internal val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val contactBadgeHelper: ContactBadgeHelper,
    internal val searchModuleAdapter: SearchModuleAdapter,
    private val mailTimeFormatter: MailTimeFormatter
) {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend operator fun invoke(
        accountId: Long,
        accountUuid: String?,
        list: MailList,
        mailListRepresentation: MailListRepresentation?,
        filterFlags: Set<MailFilter>,
        folderType: FolderType
    ): Flow<MailListAdapterUpdate> {
        // Bundles the arguments so every branch reads them from one value; for IMAP folders, the
        // folder type in it picks the branch, not the folder object.
        val flow = createFlow(CreateFlowParameters(accountId, accountUuid, list, mailListRepresentation, folderType, filterFlags))
        // cancellable makes the flow check for cancellation on each emitted update, so a cancelled
        // collector stops even if the upstream flow never checks.
        return flow.cancellable()
    }

    private suspend fun createFlow(
        parameters: CreateFlowParameters
    ): Flow<MailListAdapterUpdate> {
        // The when has no else, so these four branches must cover every MailList subtype. Search,
        // order and smart search all end in createFromFlow without ads; only folders take a
        // separate path.
        return when (parameters.list) {
            is SearchQuery -> createFromFlow(parameters, searchFlow(parameters))
            is Folder -> createForFolder(parameters)
            is Order -> createFromFlow(parameters, orderFlow(parameters))
            is SmartSearch -> createFromFlow(parameters, smartSearchFlow(parameters))
        }
    }

    private fun searchFlow(parameters: CreateFlowParameters): Flow<List<MailListEntity>> {
        val searchQuery = parameters.list as SearchQuery
        // The full-text feature flag is looked up with the parameters' account id, while either
        // query runs with the search query's own account id and text.
        return if (searchModuleAdapter.isFullTextSearchFeatureEnabled(parameters.accountId)) {
            mailListRepo.getVisibleMailsFlowForFullTextSearch(
                searchQuery.accountId,
                searchQuery.query
            )
        } else {
            mailListRepo.getVisibleMailsFlowForSearchQuery(
                searchQuery.accountId,
                searchQuery.query
            )
        }
    }

    private fun smartSearchFlow(parameters: CreateFlowParameters): Flow<List<MailListEntity>> {
        val smartSearch = parameters.list as SmartSearch
        return smartSearch.state.let { state ->
            val remoteMailUids = if (state is SmartSearchState.Success) state.remoteMailUids else emptyList()
            mailListRepo.getVisibleMailsFlowForSmartSearch(remoteMailUids)
        }
    }

    private fun orderFlow(parameters: CreateFlowParameters): Flow<List<MailListEntity>> {
        val order = parameters.list as Order
        // Reuses the smart-search query, with the order's remote uids as the selection.
        return mailListRepo.getVisibleMailsFlowForSmartSearch(order.remoteMailUids)
    }

    internal suspend fun createForFolder(parameters: CreateFlowParameters): Flow<MailListAdapterUpdate> {
        // The cast holds because createFlow calls this only for Folder lists. Virtual folders are
        // resolved through their stored entity, IMAP folders by folder type.
        return (parameters.list as Folder).run {
            when (this) {
                is Folder.VirtualFolder -> createForVirtualFolder(parameters)
                is Folder.ImapFolder -> createForImapFolder(parameters)
            }
        }
    }

    /**
     * Keeps entities whose remoteMailUid is set and builds plain mail items without attachments or
     * trusted data. It styles them and emits one update per emitted list. Because of
     * flatMapLatest, a newer list cancels the single-value inner flow of the previous one.
     */
    internal fun createFromFlow(
        parameters: CreateFlowParameters,
        flow: Flow<List<MailListEntity>>
    ): Flow<MailListAdapterUpdate> = flow.filterIterable { mail -> mail.remoteMailUid != null }
        .map { mails ->
            style(createMailItems(mails))
        }
        .flatMapLatest { items ->
            flowOf(parameters.toAdapterUpdate(items))
        }

    /**
     * Same pipeline as createFromFlow, but the update is built inside map, so every list yields
     * exactly one update with no switching between inner flows.
     */
    internal fun createFromFlowForCompose(
        parameters: CreateFlowParameters,
        flow: Flow<List<MailListEntity>>
    ): Flow<MailListAdapterUpdate> = flow.filterIterable { mail -> mail.remoteMailUid != null }
        .map { mails ->
            parameters.toAdapterUpdate(style(createMailItems(mails)))
        }

    /**
     * The compose list's row for a mail: the date is formatted against the current time, and the
     * avatar shows the sender's first letter.
     */
    internal fun toComposeItem(item: MailListMailItem): MailListScreen.MailListItem.StandardMailListItem =
        MailListScreen.MailListItem.StandardMailListItem(
            id = item.id,
            folderId = item.folderId,
            uuid = item.uuid,
            accountId = item.accountId,
            mailType = item.mailType,
            subject = item.subject.orEmpty(),
            sender = item.sender.orEmpty(),
            body = item.preview.orEmpty(),
            date = mailTimeFormatter.format(item.internalDate, System.currentTimeMillis()),
            avatar = MailListScreen.MailListAvatar.Initial(item.sender?.firstOrNull()?.uppercase().orEmpty()),
            actionIcons = MailListScreen.ActionIcons(hasAnsweredIcon = item.isAnswered, hasForwardedIcon = item.isForwarded),
            isUnread = item.isUnread,
            hasTrustedLogo = item.trustedLogoId != null,
            isFavorite = item.isStarred,
            categoryLabelText = null,
        )

    /**
     * Passes empty maps and no schema.org ids, so every item built here has no attachments,
     * trusted images or discount offers, and isSchemaOrgMail is false.
     */
    private suspend fun createMailItems(mails: List<MailListEntity>): List<MailListItem> =
        mails.map { mail -> createMailItem(mail, emptyMap(), emptyMap(), emptyMap(), emptyList()) }

    private suspend fun createForVirtualFolder(
        parameters: CreateFlowParameters
    ): Flow<MailListAdapterUpdate> {
        val virtualFolder = parameters.list as Folder.VirtualFolder
        // The stored entity's type string becomes the ad type. If the DAO finds no entity for the
        // folder id, an empty flow is returned that completes without any update.
        return mailListRepo.virtualFolderDao().getVirtualFolder(virtualFolder.folderId)?.let { virtualFolderEntity ->
            val flow = mailListRepo.getVisibleMailsFlowForVirtualFolder(
                parameters.accountId,
                virtualFolder,
                parameters.filterFlags
            )
            createCombinedWithAds(
                parameters,
                flow,
                virtualFolderEntity.type
            )
        } ?: return flowOf()
    }

    private suspend fun createForImapFolder(
        parameters: CreateFlowParameters
    ): Flow<MailListAdapterUpdate> {
        val folder = parameters.list as Folder.ImapFolder
        val folderType = parameters.folderType
        val accountId = parameters.accountId
        // Folder types without a branch fall to else and get a plain list without ads.
        return when (folderType) {
            FolderType.ImapFolder.Drafts -> {
                // Drafts come from the draft repository rather than the mail list query and are
                // converted together with their revisions under this folder's id.
                draftRepo.getDraftsFlow(accountId)
                    .map { drafts ->
                        parameters.toAdapterUpdate(style(draftItemConverter.convertDraftWithRevisionsToMailItem(folder.folderId, drafts)))
                    }
            }
            FolderType.ImapFolder.Outbox -> {
                // Outbox mails are first turned into draft representations, so the same draft
                // converter can build their items.
                outboxRepo.getMailsFlow(accountId)
                    .map { outboxMails ->
                        parameters.toAdapterUpdate(style(draftItemConverter.convertDraftWithRevisionsToMailItem(folder.folderId, outboxMails.map { outboxItemConverter.convertToDraftRepresentation(it) })))
                    }
            }
            // UNIFIED_PREFIX makes createCombinedWithAds use the unified ad flow instead of the
            // per-account one.
            FolderType.Special.UnifiedInbox -> createCombinedWithAds(
                parameters,
                mailListRepo.getVisibleUnifiedInboxMailsFlow(parameters.filterFlags),
                UNIFIED_PREFIX
            )
            // Favorites, like Trash below, is listed without ads.
            FolderType.Filter.Favorites -> createFromFlow(
                parameters,
                mailListRepo.getVisibleMailsFlowForFavoritesFolder(accountId, parameters.filterFlags)
            )
            // Inbox, Unknown and Default folders run the same folder query and differ only in the
            // ad type passed on: INBOX_PREFIX, UNKNOWN_PREFIX or CUSTOM_PREFIX.
            FolderType.ImapFolder.Inbox -> {
                val mailsFlow = mailListRepo.getVisibleMailsFlowByFolder(folder, parameters.filterFlags)
                createCombinedWithAds(
                    parameters,
                    mailsFlow,
                    INBOX_PREFIX
                )
            }
            FolderType.ImapFolder.Unknown -> {
                val mailsFlow = mailListRepo.getVisibleMailsFlowByFolder(folder, parameters.filterFlags)
                createCombinedWithAds(
                    parameters,
                    mailsFlow,
                    UNKNOWN_PREFIX
                )
            }
            FolderType.ImapFolder.Trash -> createFromFlow(
                parameters,
                mailListRepo.getVisibleMailsFlowByFolder(folder, parameters.filterFlags)
            )
            FolderType.ImapFolder.Default -> {
                val mailsFlow = mailListRepo.getVisibleMailsFlowByFolder(folder, parameters.filterFlags)
                createCombinedWithAds(
                    parameters,
                    mailsFlow,
                    CUSTOM_PREFIX
                )
            }
            else -> createFromFlow(parameters, mailListRepo.getVisibleMailsFlowByFolder(folder, parameters.filterFlags))
        }
    }

    /**
     * Each source passes through distinctUntilChanged, so an emission equal to that source's
     * previous one does not rebuild the list. combine emits nothing until all three flows have
     * emitted once. After that it emits a new update whenever any of them changes.
     */
    internal fun createCombinedWithAds(
        parameters: CreateFlowParameters,
        flow: Flow<List<MailListEntity>>,
        type: String
    ): Flow<MailListAdapterUpdate> {
        val untrustedMailListFlow = flow.distinctUntilChanged()
        // Only the unified type reads the cross-account ad flow. Every other type queries ads by
        // account uuid, and a null uuid is sent as an empty string.
        val adsFlow = if (type == UNIFIED_PREFIX) {
            inboxAdsRepository.getUnifiedInboxAdFlow()
        } else {
            inboxAdsRepository.getAllInboxAdFlow(parameters.accountUuid.orEmpty(), type)
        }.distinctUntilChanged()

        val smartInboxFolderFlow = getOneInboxFolderItemsFlow(parameters.accountId)
            .distinctUntilChanged()

        val combineFlow = combine(
            untrustedMailListFlow,
            adsFlow,
            smartInboxFolderFlow
        ) { mails, ads, folderItems ->
            // Ads take the places of their rows in the mail list; the virtual folders go with the
            // update.
            createCombinedItems(mails, ads, folderItems, parameters, parameters)
        }

        // The combined result is destructured into the list items and the virtual folder items,
        // and both go into the update; styling also drops null entries.
        return combineFlow.map { (items, oneInboxFolders) ->
            parameters.toAdapterUpdate(style(items), oneInboxFolders)
        }
    }

    private fun getOneInboxFolderItemsFlow(accountId: Long): Flow<List<MailListVirtualFolderItem>> =
        mailListModuleAdapter.getSmartInboxMailListFolders(accountId)
            .map { folderItems -> folderItems.toList() }

    /**
     * Removes null entries and sets contactColor on every mail item and ad item to the theme's
     * colorAvatar value, changing the items in place. Other item types pass through unchanged, and
     * the returned filtered list keeps the original order.
     */
    fun style(items: List<MailListItem?>): List<MailListItem> =
        items.filterNotNull().also {
            it.forEach { mailListItem ->
                if (mailListItem is MailListMailItem) {
                    mailListItem.contactColor = contactBadgeHelper.obtainThemeColor(R.attr.colorAvatar)
                } else if (mailListItem is MailListAdItem) {
                    mailListItem.contactColor = contactBadgeHelper.obtainThemeColor(R.attr.colorAvatar)
                }
            }
        }

    /**
     * Maps one entity to a mail item, then fills the extra fields from maps keyed by mail id; an
     * id missing from a map gets an empty list. The entity's priority must be non-null, or the !!
     * throws a NullPointerException.
     */
    suspend fun createMailItem(
        mailEntity: MailListEntity,
        attachmentCompressMap: Map<Long, List<MailListAttachmentView.DataItem>>,
        trustedImageCompressMap: Map<Long, List<String>>,
        offersCompressMap: Map<Long, List<TrustedDialogDiscountOfferEntity>>,
        schemaOrgMailIds: List<Long>
    ): MailListMailItem {
        // mailFolderName starts as the last slash-separated segment of the entity's folder name,
        // so "Archive/Work" gives "Work" and a null name gives an empty string. It is replaced
        // further down.
        val mailItem = MailListMailItem(
            id = mailEntity.id,
            uuid = mailEntity.remoteMailUid,
            folderId = mailEntity.folderId,
            accountId = mailEntity.accountId,
            subject = mailEntity.subject,
            sender = mailEntity.sender,
            from = mailEntity.from,
            replyTo = mailEntity.replyTo,
            to = mailEntity.to,
            cc = mailEntity.cc,
            bcc = mailEntity.bcc,
            internalDate = mailEntity.internalDate,
            priority = mailEntity.priority!!,
            preview = mailEntity.preview,
            hasAttachments = mailEntity.hasAttachments,
            isUnread = mailEntity.isUnread,
            isForwarded = mailEntity.isForwarded,
            isAnswered = mailEntity.isAnswered,
            isStarred = mailEntity.isStarred,
            trustedLogoId = mailEntity.trustedLogoId,
            syncStatus = mailEntity.syncStatus,
            sealUri = mailEntity.sealUri,
            pgpType = mailEntity.pgpType,
            mailType = mailEntity.mailType,
            mailFolderName = mailEntity.folderName.orEmpty().split("/").last(),
            mailFolderType = mailEntity.folderType.orEmpty(),
            trustedCheckId = mailEntity.trustedCheckId,
            virtualFolderTypes = mailEntity.virtualFolderTypes?.split(',')?.map {
                // Each comma-separated name must match a VirtualFolder type name exactly, and any
                // other name becomes UndefinedSmartFolder. A null column leaves virtualFolderTypes
                // null.
                FolderType.VirtualFolder.all.find { folder -> folder.name == it } ?: FolderType.SmartFolder.UndefinedSmartFolder
            }?.let(::ArrayList),
            brandAvatarUri = mailEntity.brandAvatarUri
        )

        mailItem.attachments = attachmentCompressMap[mailItem.id] ?: emptyList()
        // Trusted images are kept only for mails in visibleTrustedImageMailIds. Other mails get an
        // empty list even when the map has images, which also keeps showTrustedImage false.
        mailItem.trustedImages = if (trustedImageVisibilityDefiner.visibleTrustedImageMailIds.contains(mailItem.id)) {
            trustedImageCompressMap[mailItem.id] ?: emptyList()
        } else {
            emptyList()
        }
        mailItem.isSchemaOrgMail = schemaOrgMailIds.contains(mailItem.id)
        mailItem.discountOffers = offersCompressMap[mailItem.id] ?: emptyList()
        mailItem.showTrustedImage = mailItem.trustedImages.isNotEmpty()
        // Runs after attachments, trusted images, the schema.org flag and offers are set, so the
        // configuration is built from the filled item.
        mailItem.trustedConfiguration = createTrustedConfiguration(mailItem)

        val folder = Folder.ImapFolder(mailItem.folderId)
        // Overwrites the path-derived folder name with the one the module adapter resolves from
        // the account and folder id.
        mailItem.mailFolderName = mailListModuleAdapter.extractFolderNameFromId(mailItem.accountId, folder)

        return mailItem
    }

   /**
    * These strings are the ad types passed to createCombinedWithAds, and UNIFIED_PREFIX also
    * switches it to the unified ad flow.
    */
   companion object {
       private const val UNIFIED_PREFIX = "unified"
       private const val INBOX_PREFIX = "inbox"
       private const val UNKNOWN_PREFIX = "unknown"
       private const val CUSTOM_PREFIX = "custom"

       @Suppress("LongParameterList")
       fun CreateFlowParameters.toAdapterUpdate(
           items: List<MailListItem>,
           oneInboxFolders: List<MailListVirtualFolderItem> = emptyList(),
           trashSubFoldersCount: Int = 0
       ): MailListAdapterUpdate {
           // Expiry days default to 0 when there is no representation, and the folder id defaults
           // to 0 when the list is not a folder.
           val adapterFolderUpdate = MailListAdapterFolderUpdate(
               folderExpiryDays = mailListRepresentation?.expiryDays ?: 0,
               folderId = (this.list as? Folder)?.folderId ?: 0,
               folderType = folderType
           )

           // In-house, Google and Meta items count as ads. A list made only of ads, or an empty
           // one, yields empty newListItems while containsAds still reports the ads: [ad, ad]
           // gives an empty list with containsAds true, and [mail, ad] keeps both.
           val isAd = { item: MailListItem -> item is InHouseAd || item is GoogleAd || item is MetaAd }
           // More mails can be loaded only for folder lists whose type is not in
           // foldersWithoutLoadMore, so searches, orders and smart searches never offer it.
           return MailListAdapterUpdate(
               accountId = accountId,
               mailList = list,
               newListItems = if (items.any { !isAd(it) }) items else emptyList(),
               folderUpdate = adapterFolderUpdate,
               containsAds = items.any(isAd),
               oneInboxFolders = oneInboxFolders,
               trashSubFoldersCount = trashSubFoldersCount,
               listCouldHaveMoreMails =
               list is Folder && !foldersWithoutLoadMore.contains(adapterFolderUpdate.folderType)
           )
       }
   }
}
