/*
 * Reads mail-list data from the Room mail database and shapes it for the mail list: mails for a
 * folder, the unified inbox, favourites, virtual folders and searches, plus per-mail attachments,
 * schema.org markers, discount offers and image URLs. Batch lookups split their id lists into
 * chunks of at most SQLITE_MAX_VARIABLES, run one DAO query per chunk, and merge the results into
 * a list or a map keyed by mail id. The list flows wrap DAO flows with distinctUntilChanged and
 * map each row to MailListEntity, and some are restarted through flatMapLatest when a related
 * table emits. The companion's flag builders turn the selected MailFilter set into the value lists
 * passed to every filtered query. Attachment rows get a type label, an icon attribute and a
 * display name by testing the MIME type and file extension against ordered rules.
 */
package com.meltarix.portal.repository

import android.content.Context
import android.webkit.MimeTypeMap
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.mailutils.endsWithAnyOf
import com.meltarix.portal.android.mail.mailutils.lazyResolveAttributeRes
import com.meltarix.portal.android.database.room.entities.toMailListEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mimeutils.MimeUtility
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Every DAO is fetched through mailDatabase.get() at the time of the call, so the database is not
 * obtained from the Lazy until the first query. The context is used only to resolve theme
 * attributes for attachment icons.
 */
class MailListRepository constructor(
    internal val mailDatabase: Lazy<MailDatabase>,
    private val context: Context,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * orEmpty turns a null DAO result into an empty list, so callers always receive a list,
     * possibly empty.
     */
    suspend fun getMailsByUuid(uuids: List<String>) = mailDao().getMailsByUuid(uuids).orEmpty().map {
        it.toMailListEntity()
    }

    /**
     * Returns a map from mail id to that mail's attachment items. Mails without a matching
     * attachment have no key, so callers should read with orEmpty or a null check.
     */
    suspend fun getNonInlineAttachmentsForMails(mailIds: List<Long>): Map<Long, List<MailListAttachmentView.DataItem>> {
        // For example, 2000 ids become chunks of 950, 950 and 100, which means three queries. Each
        // chunk's groupBy map is then folded into one map with plus.
        return mailIds.chunked(SQLITE_MAX_VARIABLES).map { sizeLimitedMailIds ->
            mailDatabase.get().attachmentDao().getAttachments(sizeLimitedMailIds, setOf(DISPOSITION_ATTACHMENT))
                .map { rawAttachment ->
                    val localName = rawAttachment.name ?: throw Exception("AttachmentEntity file name should not be null")
                    // A null file name throws on the line above and aborts the whole call, not
                    // just this one item.
                    val mailId = rawAttachment.mailId

                    // Locale.US keeps the lowercasing independent of the device language, for
                    // example the Turkish dotted and dotless i.
                    var mimeType: String = rawAttachment.contentType.lowercase(Locale.US)
                    // Android mimeType can be wrong or missing. Try to get mimetype based on extension.
                    if (MimeTypeMap.getSingleton() != null &&
                        !MimeTypeMap.getSingleton().hasMimeType(rawAttachment.contentType) ||
                        rawAttachment.contentType.startsWith("application/octet-stream") ||
                        rawAttachment.contentType.startsWith("*/*")
                    ) {
                        // This runs only when the stored type passes the test above. The type
                        // guessed from the file name replaces it unless the guess is itself
                        // application/octet-stream, so a generic type is never swapped for another
                        // generic type.
                        val mimeFromExtension = MimeUtility.getMimeTypeByExtension(localName)
                        if ("application/octet-stream" != mimeFromExtension) {
                            mimeType = mimeFromExtension
                        }
                    }

                    // These are delegated properties, so the delegate is read only when a branch
                    // below assigns one of them to resDrawable. At most one of them is read per
                    // attachment.
                    val composeAttachmentFileImageDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileImageDrawable)
                    val composeAttachmentFileVideoDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileVideoDrawable)
                    val composeAttachmentFileTextDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileTextDrawable)
                    val composeAttachmentFilePdfDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFilePdfDrawable)
                    val composeAttachmentFileAudioDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileAudioDrawable)
                    val composeAttachmentFileZipDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileZipDrawable)
                    val composeAttachmentFileCalcDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileCalcDrawable)
                    val composeAttachmentFilePptDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFilePptDrawable)
                    val composeAttachmentFileHtmlDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileHtmlDrawable)
                    val composeAttachmentFileExeDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileExeDrawable)
                    val composeAttachmentFileApkDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileApkDrawable)
                    val composeAttachmentFileDefaultDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileDefaultDrawable)
                    // Unlike the full-size values above, the mini values are plain attribute ids
                    // and are not resolved through the context. The id chosen here is what the
                    // DataItem receives.
                    val composeAttachmentFileImageMiniDrawable = R.attr.composeAttachmentFileImageMiniDrawable
                    val composeAttachmentFileVideoMiniDrawable = R.attr.composeAttachmentFileVideoMiniDrawable
                    val composeAttachmentFileTextMiniDrawable = R.attr.composeAttachmentFileTextMiniDrawable
                    val composeAttachmentFilePdfMiniDrawable = R.attr.composeAttachmentFilePdfMiniDrawable
                    val composeAttachmentFileAudioMiniDrawable = R.attr.composeAttachmentFileAudioMiniDrawable
                    val composeAttachmentFileZipMiniDrawable = R.attr.composeAttachmentFileZipMiniDrawable
                    val composeAttachmentFileCalcMiniDrawable = R.attr.composeAttachmentFileCalcMiniDrawable
                    val composeAttachmentFilePptMiniDrawable = R.attr.composeAttachmentFilePptMiniDrawable
                    val composeAttachmentFileHtmlMiniDrawable = R.attr.composeAttachmentFileHtmlMiniDrawable
                    val composeAttachmentFileExeMiniDrawable = R.attr.composeAttachmentFileExeMiniDrawable
                    val composeAttachmentFileApkMiniDrawable = R.attr.composeAttachmentFileApkMiniDrawable
                    val composeAttachmentFileDefaultMiniDrawable = R.attr.composeAttachmentFileDefaultMiniDrawable

                    // resText stays at the unknown string only when the final else branch is
                    // taken. The name filtering further down relies on this.
                    var resText = R.string.compose_attachment_file_type_unknown
                    // the full-size drawable is resolved but not used by the list item
                    val resDrawable: Int
                    var drawableId: Int
                    val lowercaseFileName = localName.lowercase(Locale.US)
                    // The branches are tested in order and the first match wins. Image, video and
                    // audio are decided by MIME prefix alone, while application types also need a
                    // known extension. For example, application/pdf named "a.pdf" becomes pdf,
                    // text/plain named "page.htm" skips the text branch and reaches html, and
                    // application/zip named "x.tar" falls through to the default.
                    if (mimeType.startsWith("image")) {
                        resText = R.string.compose_attachment_file_type_image
                        resDrawable = composeAttachmentFileImageDrawable
                        drawableId = composeAttachmentFileImageMiniDrawable
                    } else if (mimeType.startsWith("video")) {
                        resText = R.string.compose_attachment_file_type_video
                        resDrawable = composeAttachmentFileVideoDrawable
                        drawableId = composeAttachmentFileVideoMiniDrawable
                    } else if ((mimeType.startsWith("text")) && !lowercaseFileName.endsWithAnyOf(
                            *arrayOf(
                                ".html",
                                ".htm",
                                ".chm"
                            )
                        )
                    ) {
                        resText = R.string.compose_attachment_file_type_text
                        resDrawable = composeAttachmentFileTextDrawable
                        drawableId = composeAttachmentFileTextMiniDrawable
                    } else if ((mimeType.startsWith("application")) && lowercaseFileName.endsWithAnyOf(
                            *arrayOf(
                                ".stw",
                                ".sxw",
                                ".sxg",
                                ".kwd",
                                ".doc",
                                ".docm",
                                ".dotx",
                                ".dotm",
                                ".docx",
                                ".odt",
                                ".odm",
                                ".ott",
                                ".pages"
                            )
                        )
                    ) {
                        // Word-processor extensions under an application type share the text label
                        // and text icon with plain text files.
                        resText = R.string.compose_attachment_file_type_text
                        resDrawable = composeAttachmentFileTextDrawable
                        drawableId = composeAttachmentFileTextMiniDrawable
                    } else if (mimeType.startsWith("application") && lowercaseFileName.endsWith(".pdf")) {
                        resText = R.string.compose_attachment_file_type_pdf
                        resDrawable = composeAttachmentFilePdfDrawable
                        drawableId = composeAttachmentFilePdfMiniDrawable
                    } else if (mimeType.startsWith("audio")) {
                        resText = R.string.compose_attachment_file_type_audio
                        resDrawable = composeAttachmentFileAudioDrawable
                        drawableId = composeAttachmentFileAudioMiniDrawable
                    } else if (mimeType.startsWith("application") && lowercaseFileName.endsWithAnyOf(
                            *arrayOf(
                                ".zip",
                                ".7z",
                                ".rar",
                                ".bz",
                                ".bz2"
                            )
                        )
                    ) {
                        resText = R.string.compose_attachment_file_type_zip
                        resDrawable = composeAttachmentFileZipDrawable
                        drawableId = composeAttachmentFileZipMiniDrawable
                    } else if (mimeType.startsWith("application") && lowercaseFileName.endsWithAnyOf(
                            *arrayOf(
                                ".xls",
                                ".xlsx",
                                ".xlam",
                                ".xlsb",
                                ".xltm",
                                ".xlsm",
                                ".xltx",
                                ".sxc",
                                ".stc",
                                ".ods",
                                ".ots",
                                ".numbers"
                            )
                        )
                    ) {
                        resText = R.string.compose_attachment_file_type_spreadsheet
                        resDrawable = composeAttachmentFileCalcDrawable
                        drawableId = composeAttachmentFileCalcMiniDrawable
                    } else if (mimeType.startsWith("application") && lowercaseFileName.endsWithAnyOf(
                            *arrayOf(
                                ".ppt",
                                ".pptx",
                                ".sldx",
                                ".ppsx",
                                ".potx",
                                ".ppam",
                                ".sldm",
                                ".pptm",
                                ".ppsm",
                                ".otp",
                                ".odp",
                                ".sxi",
                                ".sti",
                                ".key"
                            )
                        )
                    ) {
                        resText = R.string.compose_attachment_file_type_ppt
                        resDrawable = composeAttachmentFilePptDrawable
                        drawableId = composeAttachmentFilePptMiniDrawable
                    } else if (mimeType.startsWith("text") && lowercaseFileName.endsWithAnyOf(
                            *arrayOf(
                                ".html",
                                ".htm",
                                ".chm"
                            )
                        )
                    ) {
                        // Reached only for text types whose name ends in .html, .htm or .chm,
                        // because the text branch above excludes exactly those names.
                        resText = R.string.compose_attachment_file_type_html
                        resDrawable = composeAttachmentFileHtmlDrawable
                        drawableId = composeAttachmentFileHtmlMiniDrawable
                    } else if (mimeType.startsWith("application") && lowercaseFileName.endsWithAnyOf(
                            *arrayOf(
                                ".exe",
                                ".dmg",
                                ".ipa"
                            )
                        )
                    ) {
                        resText = R.string.compose_attachment_file_type_exe
                        resDrawable = composeAttachmentFileExeDrawable
                        drawableId = composeAttachmentFileExeMiniDrawable
                    } else if (mimeType.startsWith("application") && lowercaseFileName.endsWithAnyOf(*arrayOf(".apk"))) {
                        resText = R.string.compose_attachment_file_type_apk
                        resDrawable = composeAttachmentFileApkDrawable
                        drawableId = composeAttachmentFileApkMiniDrawable
                    } else {
                        // No label is set here, so an unrecognised attachment keeps its full file
                        // name, extension included.
                        resDrawable = composeAttachmentFileDefaultDrawable
                        drawableId = composeAttachmentFileDefaultMiniDrawable
                    }

                    // For recognised types the name is shown without its last extension. For
                    // example, "report.final.pdf" becomes "report.final", while "data.bin" under
                    // an unknown type stays "data.bin". A name without a dot stays unchanged in
                    // either case.
                    var filteredName = localName
                    if (resText != R.string.compose_attachment_file_type_unknown) {
                        val i = localName.lastIndexOf('.')
                        if (i != -1) {
                            filteredName = localName.substring(0, i)
                        }
                    }

                    // The item carries the stored contentType rather than the corrected mimeType
                    // used for the choices above.
                    MailListAttachmentView.DataItem(
                        drawableId,
                        rawAttachment.id,
                        mailId,
                        filteredName,
                        rawAttachment.contentType,
                    )
                }.groupBy { it.mailId }
        }.fold(emptyMap()) { accumulator, entry ->
            accumulator.plus(entry)
        }
    }

    /**
     * Each chunk's query result is concatenated in chunk order. Whatever ids the DAO returns are
     * passed through as they are.
     */
    suspend fun getSchemaOrgMails(mailIds: List<Long>): List<Long> = mailIds.chunked(SQLITE_MAX_VARIABLES).map {
        schemaOrgMailIdDao.getSchemaOrgMailId(it)
    }.flatten()

    /**
     * The result has no key for a mail that has no offers.
     */
    suspend fun getTrustedDialogDiscountOffers(mailIds: List<Long>): Map<Long, List<TrustedDialogDiscountOfferEntity>> {
        val discountOffers = mailIds
            .chunked(SQLITE_MAX_VARIABLES)
            .map { sizeLimitedMailIds ->
                trustedDialogDiscountOfferDao.getTrustedDialogDiscountOffers(sizeLimitedMailIds)
            }
            .flatten()

        // groupBy keeps the DAO's row order within each mail's list.
        return discountOffers.groupBy { it.mailId }
    }

    /**
     * Groups each chunk's rows by mail id and keeps only the image URL strings, then merges the
     * chunk maps. A mail with no images has no key.
     */
    suspend fun getTrustedDialogImageUrls(mailIds: List<Long>): Map<Long, List<String>> =
        mailIds.chunked(SQLITE_MAX_VARIABLES).map { sizeLimitedMailIds ->
            trustedDialogImageDao.getTrustedDialogImages(sizeLimitedMailIds).groupBy({ it.mailId }, { it.trustedDialogImageUrl })
        }.fold(emptyMap()) { accumulator, entry ->
            accumulator.plus(entry)
        }

    /**
     * A single id goes through the batch path, and a mail with no images yields an empty list.
     */
    suspend fun getTrustedDialogImageUrls(mailId: Long): List<String> =
        getTrustedDialogImageUrls(listOf(mailId))[mailId].orEmpty()

    // The folder's current representation; null while the folder is not in the database.
    fun getFolderFlow(folder: Folder): Flow<FolderRepresentation?> = flow {
        // The sealed subtype selects the DAO. The collected flow's emissions are handed to a
        // collector bound to this flow's collector, so the returned flow ends only when the DAO
        // flow ends.
        when (folder) {
            is Folder.ImapFolder -> folderDao().getFolderFlow(folder.folderId).collect(FolderRepresentationCollector(this))
            is Folder.VirtualFolder ->
                virtualFolderDao().getVirtualFolderFlow(folder.folderId).collect(VirtualFolderRepresentationCollector(this))
        }
    }

    /**
     * Each chunk is a separate DAO delete call, so a failure partway leaves the earlier chunks
     * already deleted.
     */
    suspend fun deleteByUuid(uuids: List<String>) = uuids.chunked(SQLITE_MAX_VARIABLES).forEach {
        mailDao().deleteByUids(it)
    }

    /**
     * Returns the DAO from the current database instance on each call.
     */
    fun mailDao(): MailDao = mailDatabase.get().mailDao()

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getVisibleMailsFlowByFolder(
        folder: Folder.ImapFolder,
        mailFilters: Set<MailFilter>
    ): Flow<List<MailListEntity>> {
        // The unified inbox is matched by equality with Folder.UnifiedInbox and has no single
        // folder row, so it takes its own query path.
        return if (folder == Folder.UnifiedInbox) {
            getVisibleUnifiedInboxMailsFlow(mailFilters)
        } else {
            // Any change to the folder row emits here, and flatMapLatest cancels the running mail
            // query and starts a new one. distinctUntilChanged drops emissions whose folder value
            // equals the previous one.
            val folderFlow = folderDao().getFolderFlow(folder.folderId).distinctUntilChanged()
            folderFlow.flatMapLatest { _ ->
                mailDao().getVisibleMailsByFolderIdFlow(
                    folder.folderId,
                    getIsUnreadFlags(mailFilters),
                    getHasAttachmentsFlags(mailFilters),
                    getIsFavoriteFlags(mailFilters),
                ).distinctUntilChanged().map { mails -> mails.map { it.toMailListEntity() } }
            }
        }
    }

    /**
     * Unlike the folder path, this reads the favourites query directly, with no folder flow to
     * restart it.
     */
    fun getVisibleMailsFlowForFavoritesFolder(
        localAccountId: Long,
        mailFilters: Set<MailFilter>,
    ): Flow<List<MailListEntity>> = mailDao().getFavoritesFolderMailFlow(
        localAccountId = localAccountId,
        isUnreadFlags = getIsUnreadFlags(mailFilters),
        hasAttachmentFlags = getHasAttachmentsFlags(mailFilters),
        isFavoriteFlags = getIsFavoriteFlags(mailFilters),
    ).distinctUntilChanged().map { mails -> mails.map { it.toMailListEntity() } }

    /**
     * Each emission of the mail-id flow restarts the search, so the results follow inserts and
     * deletes even when the search query itself does not react to them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getVisibleMailsFlowForFullTextSearch(localAccountId: Long, query: String): Flow<List<MailListEntity>> = mailDao()
        .getMailIdsFlow()
        .flatMapLatest { getVisibleMailsFlowForSearchQuery(localAccountId, query) }

    fun getVisibleMailsFlowForSearchQuery(localAccountId: Long, query: String): Flow<List<MailListEntity>> {
        // An empty query returns one empty list without touching the database. A non-empty query
        // is sent to the DAO with % on both ends.
        return if (query.isNotEmpty()) {
            // -100 searches without restricting to one account
            val searchQueryFlow = if (localAccountId == -100L) {
                mailDao().getVisibleMailsFlowForSearchQuery(query = "%$query%")
            } else {
                mailDao().getVisibleMailsFlowForSearchQuery(localAccountId, query = "%$query%")
            }
            searchQueryFlow.distinctUntilChanged().map { mails -> mails.map { it.toMailListEntity() } }
        } else {
            flowOf(emptyList())
        }
    }

    fun getVisibleMailsFlowForSmartSearch(uids: List<String>): Flow<List<MailListEntity>> {
        // Maps each uid to its position in the input, for example ["b", "a"] gives b to 0 and a to
        // 1. The rows are then sorted into that order whatever order the DAO returns them in. A
        // uid that appears twice keeps its last index. A row whose uid is not in the map sorts
        // first, because sortedBy puts null keys before others.
        val indexMap = uids.withIndex().associateTo(LinkedHashMap()) { (index, uid) -> uid to index }
        return mailDao().getVisibleMailsFlowByRemoteMailUids(uids).distinctUntilChanged()
            .let { flow ->
                flow.map { mails ->
                    mails.map { it.toMailListEntity() }.sortedBy { indexMap[it.remoteMailUid] }
                }
            }
    }

    /**
     * Suspends because the three folder ids are looked up before the flow is built. Folders
     * created or changed later do not affect this flow's filter.
     */
    suspend fun getVisibleMailsFlowForVirtualFolder(
        localAccountId: Long,
        folder: Folder.VirtualFolder,
        mailFilters: Set<MailFilter>
    ): Flow<List<MailListEntity>> {
        // A missing folder gives null, and a null id never equals a mail's folder id in the filter
        // below.
        val inboxFolderId = folderDao().getFolder(localAccountId, FolderType.ImapFolder.Inbox.value)?.id
        val trashFolderId = folderDao().getFolder(localAccountId, FolderType.ImapFolder.Trash.value)?.id
        val unknownFolderId = folderDao().getFolder(localAccountId, FolderType.ImapFolder.Unknown.value)?.id

        val isUnreadFlags = getIsUnreadFlags(mailFilters)
        val hasAttachmentFlags = getHasAttachmentsFlags(mailFilters)
        val isFavoriteFlags = getIsFavoriteFlags(mailFilters)
        // The three flag lists are computed once from the filter set and are shared by this query.
        val flowOfFlowByExcludingTCO = mailDatabase.get().mailVirtualFolderXRefDao().getVisibleMailsForVirtualFolder(
            folder.folderId,
            isUnreadFlags,
            hasAttachmentFlags,
            isFavoriteFlags,
        )

        // A mail is kept only if its folder is the account's inbox or unknown folder and is not
        // its trash folder. For example, a mail stored in an archive folder is dropped even when
        // the virtual-folder query returns it.
        return flowOfFlowByExcludingTCO
            .filterIterable { mail ->
                mail.folderId != trashFolderId &&
                    (mail.folderId == inboxFolderId || mail.folderId == unknownFolderId)
            }
            .distinctUntilChanged()
            .map { mails -> mails.map { it.toMailListEntity() } }
    }

    /**
     * The folder list is read once when this function is called. A unified-inbox folder added
     * afterwards appears only after the flow is requested again.
     */
    suspend fun getVisibleUnifiedInboxMailsFlow(mailFilters: Set<MailFilter>): Flow<List<MailListEntity>> {
        val mailDao = mailDao()
        val isUnreadFlags = getIsUnreadFlags(mailFilters)
        val hasAttachmentFlags = getHasAttachmentsFlags(mailFilters)
        val isFavoriteFlags = getIsFavoriteFlags(mailFilters)
        val folderDao = folderDao()
        return mailDao.getUnifiedInboxMailFlow(
            isUnreadFlags,
            hasAttachmentFlags,
            isFavoriteFlags,
            // fixed folder id that is always part of the unified inbox
            listOf(9223372036854775805L) + folderDao.getAllFolders()
                .filter { it.type in FolderType.ImapFolder.unifiedInboxFolders.map { folderType -> folderType.value } }
                .map(FolderEntity::id)
        ).distinctUntilChanged().map { mails -> mails.map { it.toMailListEntity() } }
    }

    /**
     * Only sets the refreshing flag to true. The unified inbox has no folder id of its own, so it
     * is updated through a dedicated DAO call.
     */
    suspend fun updateFolderIsRefreshing(folder: Folder) {
        when (val currentFolder = folder) {
            is Folder.ImapFolder -> {
                if (currentFolder == Folder.UnifiedInbox) {
                    folderDao().updateUnifiedInboxRefreshing(isRefreshing = true)
                } else {
                    folderDao().updateFolderIsRefreshing(folderId = currentFolder.folderId, isRefreshing = true)
                }
            }
            is Folder.VirtualFolder -> {
                virtualFolderDao().updateFolderIsRefreshing(id = currentFolder.folderId, refreshing = true)
            }
        }
    }

    /** The local id of the account that holds the folder; null when no such folder is stored. */
    suspend fun getAccountIdOfFolder(folder: Folder): Long? = when (folder) {
        is Folder.ImapFolder -> folderDao().getFolder(folder.folderId)?.accountId
        is Folder.VirtualFolder -> virtualFolderDao().getVirtualFolder(folder.folderId)?.accountId
    }

    /**
     * Like mailDao, this fetches the DAO afresh from the database on each call.
     */
    fun folderDao(): FolderDao = mailDatabase.get().folderDao()

    /**
     * Like mailDao, this fetches the DAO afresh from the database on each call.
     */
    fun virtualFolderDao(): VirtualFolderDao = mailDatabase.get().virtualFolderDao()

    /**
     * These properties have custom getters, so each read fetches the DAO again instead of caching
     * it in a field.
     */
    private val trustedDialogDiscountOfferDao: TrustedDialogDiscountOfferDao
        get() = mailDatabase.get().trustedDialogDiscountOfferDao()
    private val trustedDialogImageDao: TrustedDialogImageDao
        get() = mailDatabase.get().trustedDialogImageDao()
    private val schemaOrgMailIdDao: SchemaOrgMailIdDao
        get() = mailDatabase.get().schemaOrgMailIdDao()

    /**
     * The flag builders always return a non-empty list, so each filtered query receives at least
     * one accepted value per property.
     */
    companion object {

        // upper bound of mail ids passed to a single query
        private const val SQLITE_MAX_VARIABLES = 950

        // This is the only disposition value requested when loading the list's attachments.
        private const val DISPOSITION_ATTACHMENT = 0

        // READ adds false and UNREAD adds true. For example, {READ} gives [false], {UNREAD} gives
        // [true], and both or neither give [false, true], which leaves read state unrestricted.
        @Suppress("MagicNumber")
        fun getIsUnreadFlags(mailFilters: Set<MailFilter>) = arrayListOf<Boolean>().apply {
            if (mailFilters.contains(MailFilter.READ)) {
                add(false)
            }
            if (mailFilters.contains(MailFilter.UNREAD)) {
                add(true)
            }
            if (isEmpty()) {
                addAll(listOf(false, true))
            }
        }

        // {ATTACHMENTS} gives [true]. Any set without it gives [true, false], so there is no way
        // to ask only for mails without attachments.
        @Suppress("MagicNumber")
        fun getHasAttachmentsFlags(mailFilters: Set<MailFilter>) = arrayListOf<Boolean>().apply {
            if (mailFilters.contains(MailFilter.ATTACHMENTS)) {
                add(true)
            }
            if (isEmpty()) {
                addAll(listOf(true, false))
            }
        }

        // {FAVORITE} gives [true]. Otherwise the list is [true, false], so favourite and
        // non-favourite mails are both accepted.
        @Suppress("MagicNumber")
        fun getIsFavoriteFlags(mailFilters: Set<MailFilter>) = arrayListOf<Boolean>().apply {
            if (mailFilters.contains(MailFilter.FAVORITE)) {
                add(true)
            }
            if (isEmpty()) {
                addAll(listOf(true, false))
            }
        }
    }
}
