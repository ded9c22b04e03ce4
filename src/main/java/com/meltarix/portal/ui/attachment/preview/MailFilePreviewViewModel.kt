package com.meltarix.portal.ui.attachment.preview

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.android.unifiedpreview.HostEvent
import com.meltarix.portal.android.unifiedpreview.model.FailureReason
import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import com.meltarix.portal.android.unifiedpreview.model.PreviewItem
import com.meltarix.portal.android.unifiedpreview.model.PreviewSource
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewCommand
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewState
import com.meltarix.portal.android.unifiedpreview.state.UnifiedPreviewContentLoader
import com.meltarix.portal.android.unifiedpreview.state.UnifiedPreviewStateHolder
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Drives the mail attachment preview screen: loads the mail's attachments, lists them as preview
 * items, and resolves each item's content on demand.
 *
 * Page selection and navigation live in [UnifiedPreviewStateHolder]; a [UnifiedPreviewContentLoader]
 * manages per-item content.
 */
class MailFilePreviewViewModel(
    private val attachmentRepository: AttachmentRepository,
    preferences: Preferences,
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val commandFactory: CommandFactory,
) : ViewModel() {
    private val base64Wrapper = Base64Wrapper()
    private val ioDispatcher = Dispatchers.IO

    /** Lookup of the loaded attachments by item id, used to resolve an item back to its [Attachment]. */
    private val attachmentsById = ConcurrentHashMap<String, Attachment>()

    private val previewStateHolder = UnifiedPreviewStateHolder()

    private var selectedMailId = -1L

    private var initializationKey: InitializationKey? = null

    private val _state =
        MutableStateFlow(toScreenState(previewStateHolder.state.value))
    val state: StateFlow<MailFilePreviewScreen.State> = _state.asStateFlow()

    private val mailContentLoader = UnifiedPreviewContentLoader(
        viewModelScope,
        ioDispatcher,
        ::resolveMailContent,
        { itemId: String, content: PreviewContent ->
            previewStateHolder.updateItemContent(itemId, content)
            // Content arrives asynchronously from the loader. Each update is copied into the
            // screen state so the UI sees it.
            _state.value = toScreenState(previewStateHolder.state.value)
        },
    )

    private val _hostEvents = MutableSharedFlow<HostEvent>(extraBufferCapacity = 1)
    val hostEvents: SharedFlow<HostEvent> = _hostEvents.asSharedFlow()

    /**
     * Flattens the loaded attachments into [PreviewItem]s while rebuilding [attachmentsById], mapping
     * each item id back to its [Attachment] so an item can be resolved later.
     */
    private fun mapAttachments(attachments: List<Attachment>): ArrayList<PreviewItem> {
        // The map is cleared first so ids from an earlier load cannot resolve once the list is
        // replaced.
        attachmentsById.clear()
        return attachments.mapTo(arrayListOf()) { attachment ->
            attachmentsById.put(attachment.id.toString(), attachment)
            PreviewItem(
                attachment.id.toString(),
                attachment.name,
                attachment.contentType,
                DigitalStorageFormatter.format(attachment.size.toStorageSize()),
            )
        }
    }

    /**
     * Feeds preview actions into the state holder.
     */
    fun onAction(action: MailFilePreviewScreen.Action) {
        when (action) {
            // Not handled by the view model.
            MailFilePreviewScreen.Action.Open,
            MailFilePreviewScreen.Action.SaveInCloud,
            MailFilePreviewScreen.Action.Download,
            MailFilePreviewScreen.Action.Share,
            MailFilePreviewScreen.Action.Print,
            -> Unit
            is MailFilePreviewScreen.Action.Preview -> {
                val command = previewStateHolder.onAction(action.action)
                // Mirror the holder's snapshot into the screen state synchronously.
                _state.value = toScreenState(previewStateHolder.state.value)
                // LoadContent loads the item and OpenExternally hands it to another app. The other
                // commands and null need no action from this view model.
                when (command) {
                    is UnifiedPreviewCommand.LoadContent -> mailContentLoader.load(command.itemId)
                    is UnifiedPreviewCommand.OpenExternally -> attachmentsById[command.itemId]?.let { attachment ->
                        val intent = Intent(Intent.ACTION_VIEW)
                            .setDataAndType(tokenizedAttachmentUriCreator.provideTokenizedUri(attachment), attachment.contentType)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        _hostEvents.tryEmit(HostEvent.LaunchIntent(intent))
                    }
                    // Nothing for the host to do
                    is UnifiedPreviewCommand.SubmitPassword, null -> {}
                }
            }
        }
    }

    private suspend fun toDocumentContent(attachment: Attachment): PreviewContent {
        // A null path means the server preview could not be fetched.
        val path = attachmentRepository.downloadAttachmentPdfPreview(attachment.id, attachment.accountId)
            ?: return PreviewContent.Failed(FailureReason.DownloadFailed)
        return PreviewContent.Document(PreviewSource.LocalFile(File(path)))
    }

    /**
     * Builds the image content for [attachment]: downloads the thumbnail and the original.
     * Both are best-effort — a missing thumbnail leaves the image without a preview source, and a
     * missing original falls back to [attachment] itself.
     */
    private suspend fun toImageContent(attachment: Attachment): PreviewContent {
        val thumbnailUri = try {
            commandFactory
                .createDownloadAttachmentThumbnailCommand(
                    attachment.attachmentId,
                    attachment.accountId,
                    attachment.attachmentUri,
                    attachment.mailId,
                    0,
                    0,
                )
                ?.awaitFirstOrNull()
                ?.takeIf { it.isPresent }
                ?.value
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subtype of CancellationException, so it must be
            // caught before the rethrow below. That way a timed-out thumbnail download becomes
            // null instead of cancelling the whole load.
            null
        } catch (e: CancellationException) {
            // Any other cancellation is rethrown so that cancelling the coroutine still stops this
            // work.
            throw e
        } catch (e: Throwable) {
            null
        }
        val original = try {
            commandFactory.createDownloadAttachmentCommand(attachment)
                ?.awaitFirstOrNull()
                ?.takeIf { it.isPresent }
                ?.value
        } catch (e: TimeoutCancellationException) {
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        } ?: attachment

        return PreviewContent.Image(
            PreviewSource.AndroidUri(tokenizedAttachmentUriCreator.provideTokenizedUri(original)),
            thumbnailUri?.let { PreviewSource.AndroidUri(it) },
        )
    }

    fun initializeMail(mailId: Long, accountId: Long, inlineCidToSelect: String, attachmentIdToSelect: Long) {
        // The same mail again, as after a configuration change, keeps what is already loaded.
        val key = InitializationKey(mailId, accountId, inlineCidToSelect)
        if (key == initializationKey) return
        initializationKey = key
        selectedMailId = mailId
        val inlineCid = inlineCidToSelect
        val initialAttachmentId = attachmentIdToSelect
        viewModelScope.launch {
            // A non-empty cid opens the single inline attachment with that content id. Otherwise
            // all non-inline attachments of the mail are listed.
            val files = if (inlineCid.isNotEmpty()) {
                withContext(ioDispatcher) { loadAttachment(inlineCid) }
            } else {
                withContext(ioDispatcher) { loadAttachments() }
            }
            // Open the page of the initial attachment; without a match, the first page (index 0).
            val index = files.indexOfFirst { it.id == initialAttachmentId.toString() }
            previewStateHolder.setItems(if (index >= 0) index else 0, files)
            _state.value = toScreenState(previewStateHolder.state.value)
        }
    }

    /** Without a mail to show, the screen shows no items. */
    fun resetState() {
        initializationKey = null
        selectedMailId = -1L
        previewStateHolder.setItems(0, emptyList())
        _state.value = toScreenState(previewStateHolder.state.value)
    }

    private suspend fun loadAttachment(attachmentCid: String): List<PreviewItem> {
        return try {
            // The cid arrives URL-safe Base64 encoded. After decoding, everything up to "cid:" is
            // dropped, so "cid:abc@host" becomes "abc@host". A string without "cid:" is kept
            // whole. Invalid Base64 throws and ends in the empty list below.
            val contentId =
                String(Base64.decode(attachmentCid, Base64.URL_SAFE), Charsets.UTF_8)
                    .substringAfter("cid:")
            mapAttachments(listOfNotNull(attachmentRepository.getAttachmentByContentId(selectedMailId, contentId)))
        } catch (ex: TimeoutCancellationException) {
            // The timeout is caught ahead of the general cancellation rethrow so that a slow
            // lookup yields an empty list. A timeout should not abort initialization.
            Timber.e(ex, "Couldn't load attachment for cid %s", attachmentCid)
            emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Throwable) {
            Timber.e(ex, "Couldn't load attachment for cid %s", attachmentCid)
            emptyList()
        }
    }

    private suspend fun loadAttachments(): List<PreviewItem> {
        return try {
            val fileList = attachmentRepository.getAllNonInlineAttachmentsToView(selectedMailId)
            mapAttachments(fileList)
        } catch (ex: TimeoutCancellationException) {
            Timber.e(ex, "Couldn't load attachments to view")
            emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Throwable) {
            Timber.e(ex, "Couldn't load attachments to view")
            emptyList()
        }
    }

    /**
     * Resolves an item id into typed preview content:
     * - Looks up the [Attachment] by id and inspects its MIME type.
     * - Image / video / audio / pdf → a tokenized URI fed straight to the native viewer.
     * - Any other type → if the server can preview its file extension, the document preview is
     *   downloaded to a local file; otherwise the item is unsupported.
     *
     * Failures map to [PreviewContent.Failed] with a best-effort [FailureReason]
     * rather than propagating an exception.
     */
    private suspend fun resolveMailContent(itemId: String): PreviewContent = withContext(ioDispatcher) {
        // An id missing from the current attachment list resolves to Failed(Unknown) rather than
        // throwing.
        val attachment =
            attachmentsById[itemId] ?: return@withContext PreviewContent.Failed(FailureReason.Unknown)
        try {
            when {
                // The branch order decides the result, because types are matched by
                // case-insensitive substring. For example, "application/pdf" reaches the pdf
                // branch, while any type containing "image" is treated as an image first.
                attachment.contentType.contains("image", ignoreCase = true) -> toImageContent(attachment)

                attachment.contentType.contains("video", ignoreCase = true) -> PreviewContent.Video(
                    PreviewSource.AndroidUri(tokenizedAttachmentUriCreator.provideTokenizedUri(attachment)),
                )

                attachment.contentType.contains("audio", ignoreCase = true) -> PreviewContent.Audio(
                    PreviewSource.AndroidUri(tokenizedAttachmentUriCreator.provideTokenizedUri(attachment)),
                )

                attachment.contentType.contains("pdf", ignoreCase = true) -> PreviewContent.Pdf(
                    PreviewSource.AndroidUri(tokenizedAttachmentUriCreator.provideTokenizedUri(attachment)),
                )

                // Only types not matched above get here. The extension is checked before any
                // download, so unsupported files cost no network call.
                !isServerDocumentPreviewSupported(attachment) -> PreviewContent.Unsupported

                else -> toDocumentContent(attachment)
            }
        } catch (e: CancellationException) {
            // java.util.concurrent.CancellationException extends IllegalStateException, so without
            // this clause the Exception catch below would swallow cancellation. The clauses go
            // from specific to general. Reordering them would map network and I/O errors to
            // Unknown.
            throw e
        } catch (e: NoNetworkCommandException) {
            Timber.e(e, "No network while resolving content for item %s", itemId)
            PreviewContent.Failed(FailureReason.NoNetwork)
        } catch (e: IOException) {
            Timber.e(e, "I/O error while resolving content for item %s", itemId)
            PreviewContent.Failed(FailureReason.DownloadFailed)
        } catch (e: Exception) {
            Timber.e(e, "Failed to resolve content for item %s", itemId)
            PreviewContent.Failed(FailureReason.Unknown)
        }
    }

    private data class InitializationKey(
        val mailId: Long,
        val accountId: Long,
        val inlineCid: String,
    )

    /**
     * Whether the server can render a document preview for [attachment], judged by its file extension.
     */
    fun isServerDocumentPreviewSupported(attachment: Attachment): Boolean {
        /**
         * With no dot, the whole name is used, so "README" yields "readme". Locale.ROOT keeps
         * lowercasing independent of the device locale: "Report.PDF" always gives "pdf".
         */
        val extension = attachment.name.substringAfterLast(".").lowercase(Locale.ROOT)
        /**
         * The fallback set is used when "type_list" was never stored. A null result counts as
         * unsupported.
         */
        return attachmentRepository.fileTypeSharedPreferences
            .getStringSet("type_list", attachmentRepository.supportedExtensionsFallback)
            ?.contains(extension) ?: false
    }

    companion object {
        private fun toScreenState(state: UnifiedPreviewState) = MailFilePreviewScreen.State(
            state,
            state.items.getOrNull(state.currentPage)?.id?.toLongOrNull(),
        )
    }
}
