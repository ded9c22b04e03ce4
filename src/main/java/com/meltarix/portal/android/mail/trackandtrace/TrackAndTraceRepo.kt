/*
 * Keeps the local track-and-trace database in step with the server and turns the stored rows into
 * Shippable items for display. Server order lists go through persistGenericOrders. It merges them
 * with stored orders, fetches the linked mails through the module adapter, writes all rows in one
 * transaction and then refreshes the tracking history of each shipment. Reads run the other way:
 * paged lists and per-mail lookups start from the order meta table, and
 * getShippableFromGenericOrderMeta maps each row according to its type. getGenericOrders creates a
 * boundary callback and a refresh trigger that share one filter set, so a refresh resets paging
 * and later pages reuse its filters.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.commons.trusteddialog.createTrustedConfiguration
import com.meltarix.portal.android.mail.mailutils.endsWithAnyOf
import com.meltarix.portal.android.mail.mailutils.lazyResolveAttributeRes
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.MailUidNetworkCallable
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceRestInterface
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToDatabaseEntity
import com.meltarix.portal.android.mail.trackandtrace.paging.FilterState
import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.createStatusLiveData
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.Headers
import retrofit2.Response
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService

/**
 * Repository over the track-and-trace DAOs, the mail database and the module adapter. Network
 * calls go through the communicator from the adapter, and conversions to Shippable run on
 * backgroundDispatcher. Several DAOs are public, so callers can also use them directly next to the
 * repository methods.
 */
class TrackAndTraceRepo(
    private val trackAndTraceDatabase: TrackAndTraceDatabase,
    internal val moduleAdapter: TrackAndTraceModuleAdapter,
    private val shippableConverter: ShippableConverter,
    val genericOrderDao: GenericOrderDao,
    val genericOrderMetaDao: GenericOrderMetaDao,
    val shipmentDao: ShipmentDao,
    private val trackingDao: TrackingDao,
    val mailDatabase: MailDatabase,
    val genericOrderShipmentCrossRefDao: GenericOrderShipmentCrossRefDao,
    val folderMetaDao: FolderMetaDao,
    private val executorService: ExecutorService,
    private val context: Context,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * Stores one server page of orders, their meta rows, shipments and order-shipment links,
     * keeping local delete marks and merging mail links with stored orders. It is synchronized so
     * a page from the boundary callback and a refresh page cannot interleave their reads of stored
     * rows and their transactional writes. It blocks on DAO calls and on one tracking request per
     * shipment, so it must run off the main thread.
     */
    @Suppress("detekt.LongMethod")
    @Synchronized
    internal fun persistGenericOrders(
        accountUid: String,
        genericOrdersListResponse: GenericOrdersListResponse,
        deleteMails: Boolean,
        fullFolderName: String? = null,
        referencesFromOldDatabase: Boolean = false
    ) {
        // Rows are gathered for all orders first so they can be written together in one
        // transaction below.
        val shipmentsEntities: MutableSet<ShipmentEntity> = mutableSetOf()
        val genericOrderEntities: MutableSet<GenericOrderEntity> = mutableSetOf()
        val orderMetaEntities: MutableSet<GenericOrderMetaEntity> = mutableSetOf()
        val genericOrderShipmentCrossRefEntities: MutableSet<GenericOrderShipmentCrossRefEntity> = mutableSetOf()

        // Orders already marked for deletion locally keep markToDelete = true when the server
        // sends them again.
        val markedToDeleteGenericOrderIds = genericOrderMetaDao.getOrderIdsMarkedToDelete(accountUid)
        // Mail uids of every order in the page, collected so the linked mails can be fetched in
        // one adapter call.
        val mailUids: MutableList<String> = ArrayList()

        genericOrdersListResponse.genericOrders.forEach { genericOrderResponse ->
            val preExistingEntity = genericOrderDao.getGenericOrderById(genericOrderResponse.genericOrderId)
            // The fresh mapping is used as-is for unknown orders; a stored order keeps its own
            // fields except those copied from the response below.
            var genericOrderEntity = genericOrderResponse.mapToDatabaseEntity(accountUid)
            if (preExistingEntity != null) {
                // Mail links are unioned, stored ones first, e.g. stored [a, b] and response [b,
                // c] give [a, b, c], so links known only locally survive a refresh.
                var mergedLinkedIdSet = preExistingEntity.mailUids.toSet()
                mergedLinkedIdSet = mergedLinkedIdSet + genericOrderEntity.mailUids
                val mergedLinkedIdList = mergedLinkedIdSet.toList()

                genericOrderEntity = preExistingEntity.copy(
                    modificationTime = genericOrderEntity.modificationTime,
                    unreadMailCounts = genericOrderEntity.unreadMailCounts,
                    sealUri = genericOrderEntity.sealUri,
                    isTrustedSender = genericOrderEntity.isTrustedSender,
                    mailUids = mergedLinkedIdList
                )
            }

            genericOrderEntities.add(genericOrderEntity)
            // True when the order was already marked for deletion locally; it goes into
            // markToDelete of the new meta row.
            val remainingLocalChanges = markedToDeleteGenericOrderIds.contains(genericOrderResponse.genericOrderId)

            // The folder name is only taken over for orders consisting of a single mail
            val responseFolderName = if (genericOrderResponse.mails.size == 1) {
                genericOrderResponse.mails.first()?.fullFolderName
            } else {
                null
            }

            // The stored meta row is read only for the old-database case, where its reference id
            // and type take precedence over the response.
            val currentOrderMeta = genericOrderMetaDao.getOrderById(accountUid, genericOrderResponse.genericOrderId)

            // Reference id used later to find the order's content: a "mail" entry points at its
            // first mail's id, other types at the order id itself. For type "mail" the response
            // must carry at least one mail, because first() throws on an empty list.
            val referenceId = when {
                referencesFromOldDatabase && currentOrderMeta?.referenceId != null -> {
                    currentOrderMeta.referenceId
                }
                genericOrderResponse.type == "mail" -> {
                    genericOrderResponse.mails.first().mailId
                }
                else -> {
                    genericOrderResponse.genericOrderId
                }
            }

            val orderMetaEntity = GenericOrderMetaEntity(
                genericOrderId = genericOrderResponse.genericOrderId,
                accountUid = accountUid,
                type = when {
                    // With referencesFromOldDatabase the stored type is kept when a meta row
                    // exists; the response type is used only when none is stored.
                    referencesFromOldDatabase -> currentOrderMeta?.type ?: genericOrderResponse.type
                    else -> genericOrderResponse.type
                },
                modificationTime = genericOrderResponse.modificationTime,
                markToDelete = remainingLocalChanges,
                referenceId = referenceId,
                fullFolderName = responseFolderName
            )
            orderMetaEntities.add(orderMetaEntity)

            // Each shipment gets its own row and a link row tying it to this order, so the order
            // can later be loaded with its shipments.
            genericOrderResponse.shipments.forEach { shipment ->
                val shipmentEntity = shipment.mapToDatabaseEntity(accountUid)
                shipmentsEntities.add(shipmentEntity)

                val genericOrderShipmentCrossRefEntity = GenericOrderShipmentCrossRefEntity(
                    genericOrderId = genericOrderEntity.genericOrderId,
                    shipmentId = shipment.shipmentId
                )
                genericOrderShipmentCrossRefEntities.add(genericOrderShipmentCrossRefEntity)
            }

            // The merged uids are collected, so mails linked only by the stored order are fetched
            // as well.
            val mailIds = genericOrderEntity.mailUids
            mailUids += mailIds
        }

        // Linked mails are fetched and stored before the order rows are written; the adapter is
        // skipped when the page links no mails.
        if (mailUids.isNotEmpty()) {
            moduleAdapter.searchAndPersistMailsByUids(accountUid, ArrayList(mailUids))
        }

        // All rows of the page are written in one transaction, so readers never see orders without
        // their meta rows or shipment links; deleteMails is passed through unchanged.
        trackAndTraceDatabase.runInTransaction {
            trackAndTraceDatabase.persistAll(
                deleteMails,
                accountUid,
                shipmentsEntities,
                genericOrderEntities,
                genericOrderShipmentCrossRefEntities,
                orderMetaEntities
            )
        }

        // Tracking history is requested only after the transaction, because updateTrackingHistory
        // skips shipments that are not yet stored. Each shipment costs a blocking network request.
        shipmentsEntities.forEach {
            updateTrackingHistory(accountUid, it.shipmentId)
        }
    }

    /**
     * Retrieves the reference ids of all single mails and inbox ads of the given account.
     *
     * This operation should be performed in background.
     */
    @WorkerThread
    fun getAllMailUuIdsOfSingleMailsAndInboxAds(accountUid: String): List<String> {
        // Only single-mail orders and inbox ads are selected; a null DAO result is treated as no
        // entries.
        val genericOrderTypes = listOf("mail", "emailAd")
        val trackAndTraceEntries =
            genericOrderMetaDao.getGenericOrdersByTypeForAccountId(accountUid, genericOrderTypes) ?: emptyList()

        // Entries without a reference id are reported as the literal prefix followed by the order
        // id, so each entry still yields an identifier.
        return trackAndTraceEntries.map { entry ->
            if (entry.referenceId.isBlank()) {
                "ORDER_INBOX_AD_ID_PREFIX:" + entry.genericOrderId
            } else {
                entry.referenceId
            }
        }
    }

    /**
     * Emits the most recently created order linked to the mail, or an EmptyOrder while none
     * exists. Identical consecutive DAO results are dropped. Conversion runs on
     * backgroundDispatcher.
     */
    fun getOrderForMail(accountId: String, uuid: String?): Flow<Shippable> {
        return TrackAndTraceRepoGetOrderForMailShippableMap(
            TrackAndTraceRepoGetOrderForMailLatestOrderMap(
                genericOrderDao.getGenericOrdersByMailId(accountId, uuid.orEmpty()).distinctUntilChanged(),
            ),
            this,
        ).flowOn(backgroundDispatcher)
    }

    /**
     * Callback of the most recent getGenericOrders call; every call replaces it.
     */
    var boundaryCallback: GenericOrdersBoundaryCallback? = null

    /**
     * The account's stored orders, newest first, with the paging and refresh state of the server
     * list. A refresh loads the first page with the given filters and reports the stored sync
     * time to onSynced; later pages come through [boundaryCallback], with the same filters.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getGenericOrders(accountUid: String, accountId: Long, onSynced: (Long) -> Unit): Listing<Shippable> {
        // Filter set shared by the refresh block, which writes it, and the FilterState supplier of
        // the boundary callback, which reads it. Later pages therefore use the filters of the last
        // refresh; before any refresh both filters resolve to ALL.
        var filters: Set<Any> = emptySet()
        // Pages after the first are stored through persistGenericOrders without deleting mails,
        // using the executor for the work.
        val callback = GenericOrdersBoundaryCallback(
            accountUid,
            moduleAdapter,
            { response -> persistGenericOrders(accountUid, response, deleteMails = false) },
            {
                // A filter counts only when its enum value is in the set; otherwise the ALL value
                // is sent, e.g. {UNREAD} gives attachments ALL and unread UNREAD.
                FilterState(
                    if (filters.contains(AttachmentsFilter.ATTACHMENT)) AttachmentsFilter.ATTACHMENT else AttachmentsFilter.ALL,
                    if (filters.contains(UnreadFilter.UNREAD)) UnreadFilter.UNREAD else UnreadFilter.ALL
                )
            },
            executorService
        )
        // Stored so other callers of the repository reach the callback of the list that is
        // currently shown.
        boundaryCallback = callback
        val refreshTrigger = MutableLiveData<Set<Any>>()
        val transform = DataSourceListTransform(this, accountUid, accountId)
        // The list comes from the meta table, not from the network. Each emission is sorted newest
        // first by modificationTime, converted, and stripped of null results; flatMapLatest drops
        // a conversion still running when newer meta rows arrive.
        return Listing(
            pagedList = genericOrderMetaDao.getGenericOrdersByAccountUid(accountUid)
                .flatMapLatest { metas -> transform(metas.sortedByDescending { it.modificationTime }) }
                .map { shippables -> shippables.filterNotNull() }
                .flowOn(backgroundDispatcher),
            networkState = callback.networkState,
            refreshState = refreshTrigger.switchMap { newFilters ->
                liveData(backgroundDispatcher) {
                    // The filters are set before the request so the boundary callback uses the
                    // same filters as the first page.
                    filters = newFilters
                    // Paging restarts at offset 0 because the refresh reloads the first page and
                    // the end of the list has to be found again.
                    callback.isEndReached = false
                    callback.currentOffset = 0
                    // synchroniseGenericOrders finishes the request and storing before it returns,
                    // so its LiveData already holds the outcome when it is attached.
                    emitSource(synchroniseGenericOrders(accountUid, newFilters))
                    // Read after the sync so onSynced gets the sync time just stored; 0 is passed
                    // when the account has no folder meta row.
                    onSynced(folderMetaDao.getLastSynced(accountUid)?.time ?: 0L)
                }
            },
            refresh = { newFilters -> refreshTrigger.postValue(newFilters) },
            retry = { callback.helper.retryAllFailed() }
        )
    }

    /**
     * Returns the ids of the given mails that are schema.org mails, queried in chunks of 950 ids.
     */
    @WorkerThread
    suspend fun getSchemaOrgMails(mailIds: List<Long>): Set<Long> {
        // Keeps each query under SQLite's default limit of 999 bound parameters, e.g. 2000 ids run
        // as three queries of 950, 950 and 100; the set drops duplicate ids.
        val mailIdPartitions = mailIds.chunked(950)
        return mailIdPartitions.flatMap {
            mailDatabase.schemaOrgMailIdDao().getSchemaOrgMailId(it)
        }.toSet()
    }

    /**
     * Maps one meta row to its display item by type. Mails come from the prefetched mappings,
     * orders and shipments from the order table with their shipments, and ad types become
     * placeholder items. Mails and orders whose content is not found, as well as unknown types,
     * become EmptyOrder. The result is wrapped in a one-value flow.
     */
    @Suppress("detekt.LongMethod")
    suspend fun getShippableFromGenericOrderMeta(
        genericOrderMetaEntity: GenericOrderMetaEntity,
        orderMailDataMappings: OrderMailDataMappings
    ): Flow<Shippable> {
        val result: Shippable
        val emptyList = emptyList<Nothing>()
        val genericOrderType = genericOrderMetaEntity.type
        val type = genericOrderMetaEntity.type
        val accountUid = genericOrderMetaEntity.accountUid
        val genericOrderId = genericOrderMetaEntity.genericOrderId
        val referenceId = genericOrderMetaEntity.referenceId
        when {
            genericOrderType == "mail" -> {
                // The mail map is keyed by the "../../Mail/" path form of the reference id, so the
                // key must be built the same way here.
                val mail = orderMailDataMappings.mailsByUuids["../../Mail/$referenceId"]
                if (mail != null) {
                    // A missing priority defaults to 3 and a missing preview-downloaded value to
                    // 0. Attachments, trusted images and discount offers fall back to empty lists
                    // when the mappings have no entry for the mail.
                    result = Mail(
                        genericOrderId,
                        mail.id,
                        mail.remoteMailUid,
                        mail.folderId,
                        mail.accountId,
                        mail.subject,
                        mail.sender,
                        mail.from,
                        mail.internalDate,
                        mail.priority ?: 3,
                        mail.preview,
                        mail.hasAttachments,
                        mail.isUnread,
                        mail.isForwarded,
                        mail.isAnswered,
                        mail.isStarred,
                        mail.trustedLogoId,
                        mail.sealUri,
                        mail.pgpType,
                        mail.previewDownloaded ?: 0,
                        attachments = orderMailDataMappings.attachmentsByMailId[mail.id]?.let { attachmentsList ->
                            attachmentsList.map { attachment ->
                                val contentType = attachment.contentType
                                // A missing attachment name is treated as empty, so it matches no
                                // extension and can only be classified by content type.
                                val fileName = attachment.name ?: ""
                                val lowerCaseFileName = fileName.lowercase(Locale.US)
                                // File type label, file icon and mini file icon derived from content type and name
                                val (fileTypeRes, _, miniIconRes) = when {
                                    // The first matching branch wins, so order matters. Plain text
                                    // files reach the text branch, while text types ending in
                                    // .html, .htm or .chm fall through to the html branch.
                                    // Application types are sorted by extension, and anything
                                    // else, e.g. "application/gzip" for "a.tar.gz", is unknown.
                                    // Only the label and the mini icon are kept; the resolved
                                    // drawable is discarded.
                                    contentType.startsWith("image") -> Triple(
                                        R.string.compose_attachment_file_type_image,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileImageDrawable).value,
                                        R.attr.composeAttachmentFileImageMiniDrawable
                                    )
                                    contentType.startsWith("video") -> Triple(
                                        R.string.compose_attachment_file_type_video,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileVideoDrawable).value,
                                        R.attr.composeAttachmentFileVideoMiniDrawable
                                    )
                                    (contentType.startsWith("text") &&
                                        !lowerCaseFileName.endsWithAnyOf(".html", ".htm", ".chm")) ||
                                        (contentType.startsWith("application") &&
                                            lowerCaseFileName.endsWithAnyOf(
                                                ".stw", ".sxw", ".sxg", ".kwd", ".doc", ".docm", ".dotx", ".dotm",
                                                ".docx", ".odt", ".odm", ".ott", ".pages"
                                            )) -> Triple(
                                        R.string.compose_attachment_file_type_text,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileTextDrawable).value,
                                        R.attr.composeAttachmentFileTextMiniDrawable
                                    )
                                    // Extensions are compared in lower case, so "Report.PDF" also
                                    // counts as a pdf.
                                    contentType.startsWith("application") &&
                                        lowerCaseFileName.endsWith(".pdf") -> Triple(
                                        R.string.compose_attachment_file_type_pdf,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFilePdfDrawable).value,
                                        R.attr.composeAttachmentFilePdfMiniDrawable
                                    )
                                    contentType.startsWith("audio") -> Triple(
                                        R.string.compose_attachment_file_type_audio,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileAudioDrawable).value,
                                        R.attr.composeAttachmentFileAudioMiniDrawable
                                    )
                                    contentType.startsWith("application") &&
                                        lowerCaseFileName.endsWithAnyOf(".zip", ".7z", ".rar", ".bz", ".bz2") -> Triple(
                                        R.string.compose_attachment_file_type_zip,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileZipDrawable).value,
                                        R.attr.composeAttachmentFileZipMiniDrawable
                                    )
                                    contentType.startsWith("application") &&
                                        lowerCaseFileName.endsWithAnyOf(
                                            ".xls", ".xlsx", ".xlam", ".xlsb", ".xltm", ".xlsm", ".xltx",
                                            ".sxc", ".stc", ".ods", ".ots", ".numbers"
                                        ) -> Triple(
                                        R.string.compose_attachment_file_type_spreadsheet,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileCalcDrawable).value,
                                        R.attr.composeAttachmentFileCalcMiniDrawable
                                    )
                                    contentType.startsWith("application") &&
                                        lowerCaseFileName.endsWithAnyOf(
                                            ".ppt", ".pptx", ".sldx", ".ppsx", ".potx", ".ppam", ".sldm",
                                            ".pptm", ".ppsm", ".otp", ".odp", ".sxi", ".sti", ".key"
                                        ) -> Triple(
                                        R.string.compose_attachment_file_type_ppt,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFilePptDrawable).value,
                                        R.attr.composeAttachmentFilePptMiniDrawable
                                    )
                                    contentType.startsWith("text") &&
                                        lowerCaseFileName.endsWithAnyOf(".html", ".htm", ".chm") -> Triple(
                                        R.string.compose_attachment_file_type_html,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileHtmlDrawable).value,
                                        R.attr.composeAttachmentFileHtmlMiniDrawable
                                    )
                                    contentType.startsWith("application") &&
                                        lowerCaseFileName.endsWithAnyOf(".exe", ".dmg", ".ipa") -> Triple(
                                        R.string.compose_attachment_file_type_exe,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileExeDrawable).value,
                                        R.attr.composeAttachmentFileExeMiniDrawable
                                    )
                                    contentType.startsWith("application") &&
                                        lowerCaseFileName.endsWithAnyOf(".apk") -> Triple(
                                        R.string.compose_attachment_file_type_apk,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileApkDrawable).value,
                                        R.attr.composeAttachmentFileApkMiniDrawable
                                    )
                                    else -> Triple(
                                        R.string.compose_attachment_file_type_unknown,
                                        context.lazyResolveAttributeRes(R.attr.composeAttachmentFileDefaultDrawable).value,
                                        R.attr.composeAttachmentFileDefaultMiniDrawable
                                    )
                                }
                                // Only files with a recognised type have their extension removed
                                // from the display name below.
                                val isKnownFileType = fileTypeRes != R.string.compose_attachment_file_type_unknown
                                // A negative attachmentId makes the attachment's own id the
                                // identifier; otherwise attachmentId is widened to Long.
                                val id = when {
                                    attachment.attachmentId < 0 -> attachment.id
                                    else -> attachment.attachmentId.toLong()
                                }
                                // The extension is only cut off for known file types
                                val displayName = attachment.name?.let {
                                    // substringBeforeLast keeps the whole name when there is no
                                    // dot, e.g. "invoice.pdf" shows as "invoice" but "README"
                                    // stays "README"; unknown types keep names such as "a.tar.gz"
                                    // whole.
                                    if (isKnownFileType) it.substringBeforeLast('.') else it
                                } ?: ""
                                Attachment(displayName, miniIconRes, id, mail.id, attachment.contentType)
                            }
                        } ?: emptyList,
                        trustedCheckId = mail.trustedCheckId,
                        brandAvatarUri = mail.brandAvatarUri,
                        fullFolderName = genericOrderMetaEntity.fullFolderName
                    ).apply {
                        // The trusted configuration is built from the finished Mail inside apply,
                        // so it sees every constructor value.
                        trustedConfiguration = createTrustedConfiguration(this)
                        trustedImages = orderMailDataMappings.trustedDialogImageUrlsByMailId[mail.id] ?: emptyList
                        trustedDiscountOffers =
                            orderMailDataMappings.trustedDialogDiscountOffersByMailId[mail.id] ?: emptyList
                        // True only if the mail id is among the schema.org ids collected in the
                        // mappings.
                        isSchemaOrgMail = orderMailDataMappings.schemaOrgMailIds.contains(mail.id)
                    }
                } else {
                    result = EmptyOrder()
                }
            }

            // The lookup uses the reference id, which persistGenericOrders sets to the order id
            // for these types unless a stored reference was kept.
            genericOrderType == "order" || genericOrderType == "shipment" -> {
                val genericOrderWithShipments = genericOrderDao.getGenericOrderWithShipments(referenceId)
                if (genericOrderWithShipments != null) {
                    val genericOrderEntity = genericOrderWithShipments.genericOrderEntity

                    var sealUrl: String? = null
                    // The seal is shown only for trusted senders; otherwise sealUrl stays null
                    // even if a seal uri is stored.
                    if (genericOrderEntity.isTrustedSender) {
                        sealUrl = genericOrderEntity.sealUri
                    }

                    val id = genericOrderEntity.genericOrderId
                    val source = genericOrderEntity.source
                    val description = genericOrderEntity.description
                    val creation = genericOrderEntity.creationTime
                    val modification = genericOrderEntity.modificationTime
                    val unreadMails = genericOrderEntity.unreadMailCounts
                    val brandAvatarUri = genericOrderEntity.brandAvatarUri

                    val mailList = genericOrderEntity.mailUids

                    val shipmentEntityList = genericOrderWithShipments.shipmentList
                    val domainShipmentSet =
                        shipmentEntityList.map { shipmentEntity ->

                            Shipment(
                                shipmentEntity.carrier,
                                shipmentEntity.description,
                                shipmentEntity.carrierSupported,
                                shipmentEntity.trackingGenericUrl,
                                shipmentEntity.trackingCustomUrl,
                                shipmentEntity.trackingState,
                                shipmentEntity.trackingStateDetailed,
                                shipmentEntity.modificationTime,
                                emptyList
                            )
                        }
                    // Shipments are ordered oldest modification first and carry empty tracking
                    // lists here.
                    val domainShipmentList = domainShipmentSet.sortedBy { it.modificationTime }
                    result = Order(
                        id,
                        source,
                        description,
                        creation,
                        modification,
                        unreadMails,
                        brandAvatarUri,
                        sealUrl,
                        mailList,
                        domainShipmentList
                    )
                } else {
                    result = EmptyOrder()
                }
            }
            // Inbox ads, news and premium entries need only id, type and account, so no table
            // lookup is made.
            MessageType.isInboxAd(genericOrderType) || genericOrderType == "emailNews" ||
                genericOrderType == "premium" -> {
                result = OrderInboxAdItem(genericOrderId, type, accountUid)
            }
            // Both "google" and "meta" entries share one ad item type.
            genericOrderType == "google" || genericOrderType == "meta" -> {
                result = OrderPibaAdItem(genericOrderId, type, accountUid)
            }
            else -> {
                // Unknown types still produce an item so the list keeps emitting; the warning
                // records the type.
                result = EmptyOrder()
                Timber.w("Type $genericOrderType is not allowed!")
            }
        }
        // A single-value flow lets the caller combine these items with flatMapLatest like other
        // flows.
        return flowOf(result)
    }

    @WorkerThread
    suspend fun markToBeDeleted(
        maxMailsToDeleteSimultaneously: Long,
        genericOrderId: String,
        mailIds: List<String>,
        mailMarked: Boolean
    ) {
        // The meta row is marked first, so it is flagged whichever path the mails take below.
        genericOrderMetaDao.markItemToDelete(genericOrderId)

        // Without a local mark the mails are deleted through the module adapter, with the batch
        // size passed through unchanged.
        if (!mailMarked) {
            moduleAdapter.deleteMailsByUid(maxMailsToDeleteSimultaneously, mailIds)
        } else {
            mailDatabase.mailDao().deleteByUids(listOf(genericOrderId))
        }
    }

    @WorkerThread
    private fun persistHistory(shipmentId: String, history: List<TrackingResponse>) {
        // Each history item becomes a tracking row tied to the given shipment; the list is sized
        // to the history up front.
        val trackingItems = ArrayList<TrackingEntity>(history.size)
        history.forEach {
            trackingItems.add(
                TrackingEntity(
                    it.id,
                    shipmentId,
                    it.carrier,
                    it.trackingId,
                    it.timestamp,
                    it.country,
                    it.location,
                    it.carrierMessage,
                    it.commonMessage,
                    it.trackingState,
                    it.trackingStateDetailed,
                    it.estimatedDeliveryDate,
                    it.estimatedDeliveryTimeFrom,
                    it.estimatedDeliveryTimeTo
                )
            )
        }
        // All rows of the history go to the DAO in one call.
        trackingDao.insertAndReplace(trackingItems)
    }

    /**
     * Based on the mail ids listed in mailUidsList, get all [GenericOrderEntity] and recalculate the unreadCount using
     * the countFunction and calling it with a specific [GenericOrderEntity.mailUids].
     *
     * @param mailUidsList list of mail ids which should be recalculated.
     * @param countFunction function that gets called with the mail ids belonging to a specific [GenericOrderEntity] to
     * calculate the corresponding unread count.
     */
    suspend fun recalculateUnreadCounts(mailUidsList: ArrayList<String>, countFunction: suspend (List<String>) -> Int) {
        // Orders are collected per mail, so an order linked to several listed mails appears once
        // for each of them.
        val orderEntitiesOfMails = ArrayList<GenericOrderEntity>()
        mailUidsList.forEach { mailUid ->
            orderEntitiesOfMails += genericOrderDao.getGenericOrdersByMailUid(mailUid)
        }

        // Duplicates are removed by order id, keeping the first occurrence, e.g. mails m1 and m2
        // of order O yield O once; an empty input list updates nothing.
        val set = HashSet<String>()
        val orderEntitiesOfMailsFiltered = ArrayList<GenericOrderEntity>()
        orderEntitiesOfMails.forEach { orderEntity ->
            if (set.add(orderEntity.genericOrderId)) {
                orderEntitiesOfMailsFiltered.add(orderEntity)
            }
        }

        // The count is computed over all mails linked to the order, not only the listed ones, and
        // the result replaces the stored count.
        orderEntitiesOfMailsFiltered.forEach { orderEntity ->
            val linkedMailIds = orderEntity.mailUids
            val realUnreadCount = countFunction.invoke(linkedMailIds)
            genericOrderDao.updateUnreadCount(realUnreadCount, orderEntity.genericOrderId)
        }
    }

    private suspend fun storeOrdersAndEtag(accountUid: String, response: GenericOrdersListResponse, headers: Headers) {
        // Storing runs on backgroundDispatcher because persistGenericOrders blocks on DAO and
        // network calls.
        withContext(backgroundDispatcher) {
            persistGenericOrders(accountUid, response, deleteMails = false)
            // The sync time is stamped now; a response without an ETag keeps the stored one.
            folderMetaDao.insertOrUpdate(listOf(FolderMetaEntity(accountUid, getUpdatedEtag(headers["ETag"], accountUid))))
        }
    }

    /**
     * Synchronize all generic orders for specific mail belonging to given account.
     *
     * This is long operation which should be perform in background.
     *
     * @param accountUid that should be for which the given generic order should be synchronized
     * @param mailUuid that is used to synchronize generic orders
     */
    @WorkerThread
    @Throws(TrackAndTraceException::class)
    fun syncOrdersForMail(accountUid: String, mailUuid: String) {
        // Requests the orders of one mail and stores them, keeping stored reference ids and types;
        // RequestException and LoginException are rethrown wrapped in TrackAndTraceException.
        try {
            val communicator = moduleAdapter.getTrackAndTraceCommunicator(accountUid)
            // The call blocks until the response arrives; a null body throws
            // TrackAndTraceException directly, without a cause.
            val response = communicator.executeNetworkCallableBlocking(
                MailUidNetworkCallable(communicator, mailUuid),
                TrackAndTraceRestInterface::class.java,
                communicator.trackAndTraceOAuthScope
            ).body()
                ?: throw TrackAndTraceException()
            // referencesFromOldDatabase = true keeps the stored reference id and type of orders
            // that already have a meta row.
            persistGenericOrders(accountUid, response, deleteMails = false, referencesFromOldDatabase = true)
        } catch (exception: RequestException) {
            throw TrackAndTraceException("Could not request orders and shipments", exception)
        } catch (exception: LoginException) {
            throw TrackAndTraceException("Could not request orders and shipments", exception)
        }
    }

    /**
     * Loads the first page of orders with the given filters and the stored ETag, stores it, and
     * returns a LiveData that first gets LOADING and then LOADED or an error. Failures are
     * reported through the LiveData and not thrown, except cancellation.
     */
    @Suppress("detekt.TooGenericExceptionCaught")
    @WorkerThread
    suspend fun synchroniseGenericOrders(
        accountUid: String,
        filters: Set<Any>
    ): LiveData<NetworkState> {
        val liveData = MutableLiveData<NetworkState>()
        // LOADING is posted first, so a caller attaching the returned LiveData sees the latest
        // state even when the request finishes quickly.
        liveData.postValue(NetworkState.LOADING)
        try {
            // The enum values are sent only when they are in the set, e.g. an empty set requests
            // ALL attachments and ALL unread states.
            var attachmentsFilter = AttachmentsFilter.ATTACHMENT
            if (!filters.contains(attachmentsFilter)) {
                attachmentsFilter = AttachmentsFilter.ALL
            }

            var unreadFilter = UnreadFilter.UNREAD
            if (!filters.contains(unreadFilter)) {
                unreadFilter = UnreadFilter.ALL
            }

            // The stored ETag goes with the request; a body-less 304 reply then counts as loaded
            // without storing anything.
            val etag = folderMetaDao.getEtag(accountUid)

            val communicator = moduleAdapter.getTrackAndTraceCommunicator(accountUid)
            // The first page starts at offset 0 with 30 items; the boundary callback continues
            // from there.
            @Suppress("UNCHECKED_CAST")
            val paginatedResponse =
                communicator.requestGenericOrders(0, 30, attachmentsFilter, unreadFilter, etag) as Response<GenericOrdersListResponse>
            val genericOrdersListResponse = paginatedResponse.body()

            val response = paginatedResponse.raw()
            // A missing body with a successful status or 304 counts as loaded. Any other status
            // posts an error.
            if (genericOrdersListResponse == null) {
                val responseNotModified = response.isSuccessful || response.code == 304
                if (responseNotModified) {
                    liveData.postValue(NetworkState.LOADED)
                } else {
                    liveData.postValue(NetworkState.error(TrackAndTraceException()))
                }
            } else {
                // Orders are stored before LOADED is posted, so observers see the stored rows by
                // the time the state changes.
                storeOrdersAndEtag(accountUid, genericOrdersListResponse, response.headers)
                liveData.postValue(NetworkState.LOADED)
            }
        } catch (requestException: RequestException) {
            liveData.postValue(NetworkState.error(requestException))
        } catch (loginException: LoginException) {
            liveData.postValue(NetworkState.error(loginException))
        } catch (commandException: CommandException) {
            liveData.postValue(NetworkState.error(commandException))
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown rather than posted, so cancelling the coroutine does not
            // show up as a network error.
            throw cancellationException
        } catch (exception: Exception) {
            // Any other exception becomes an error state instead of escaping to the liveData
            // builder.
            liveData.postValue(NetworkState.error(exception))
        }

        return liveData
    }

    @WorkerThread
    suspend fun undoDelete(
        maxHiddenMails: Long,
        genericOrdersPartition: ArrayList<String>,
        orderIds: ArrayList<String>,
        mailsUid: ArrayList<String>
    ) {
        // Mails are restored through the adapter first, then the order meta rows of the partition
        // are updated.
        moduleAdapter.undoMailDeletion(maxHiddenMails, orderIds, mailsUid)
        genericOrderMetaDao.markToDelete(genericOrdersPartition)
    }

    /**
     * Updates tracking history for given shipment id.
     *
     * It can be a long operation (e.g. when there is network request) and should be performed in background.
     *
     * @param accountId which should be updated
     * @param shipmentId to be updated
     */
    @Suppress("detekt.TooGenericExceptionCaught")
    @WorkerThread
    @Throws(TrackAndTraceException::class, LoginException::class, CommandException::class)
    fun updateTrackingHistory(accountId: String, shipmentId: String) {
        // Fetches and stores the tracking history of one stored shipment. A RequestException is
        // only logged, while ServiceNotInitializedException from a missing rest interface is not
        // caught here and reaches the caller.
        try {
            // Preventing tracking requests for deleted shipment
            if (shipmentDao.shipmentExists(shipmentId)) {
                // The communicator runs the callable with an access token for the track-and-trace
                // scope and blocks until the reply arrives.
                val communicator = moduleAdapter.getTrackAndTraceCommunicator(accountId)
                val responseModel = communicator.executeNetworkCallableBlocking(
                    NetworkCallable { accessToken ->
                        communicator.trackAndTraceRestInterface?.requestTrackingHistory(shipmentId, accessToken)
                            ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
                    },
                    TrackAndTraceRestInterface::class.java,
                    communicator.trackAndTraceOAuthScope
                )

                // Unsuccessful replies are ignored, leaving the stored history unchanged.
                val response = responseModel.raw()
                if (response.isSuccessful) {
                    val history = responseModel.body()
                    val trackingItems = history?.trackingHistory
                    val isNotEmptyTrackingItems = trackingItems != null && trackingItems.isNotEmpty()

                    // An empty or missing history writes nothing, so earlier tracking rows stay in
                    // place.
                    if (isNotEmptyTrackingItems) {
                        persistHistory(shipmentId, trackingItems!!)
                    }
                }
            }
        } catch (exception: RequestException) {
            // Logged and dropped, so persistGenericOrders continues with the next shipment when
            // one history request fails.
            Timber.w(exception, "failed to request history")
        }
    }
}
