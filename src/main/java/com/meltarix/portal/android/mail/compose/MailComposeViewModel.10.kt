package com.meltarix.portal.android.mail.compose

import android.content.ClipData
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResultStatus
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.BodyData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_ADD
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENT_ADD_CLOUD_SUCCESS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_CANCELED
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_SUCCESS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_SHOW
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.viewmodel.Event
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Compose screen state: attachment list, body text, draft loading and the save-to-cloud snackbar
 * flow for scanned attachments.
 */
class MailComposeViewModel internal constructor(
    private val attachmentHandler: AttachmentHandler,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val draftLoader: DraftLoader,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val identityRepo: IdentityRepo,
    private val _saveToCloudEvents: MutableLiveData<Event<SaveToCloudEvent>>,
    @Suppress("PropertyName", "VariableNaming") private val _composeMailBodyFlow: MutableStateFlow<BodyData>,
    private val _composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>>,
    val isExtendedToVisible: MutableLiveData<Boolean>,
    private val attachmentStateLiveData: MutableLiveData<Event<AttachmentState>>,
) : ViewModel() {

    companion object {
        /**
         * Sentinel account id; when mailData carries it, identities for all accounts are loaded
         * instead of one account's.
         */
        private const val NEW_MAIL_ACCOUNT_ID = -333L

        /**
         * Zero length, so every upload started from here is passed a delay of 0 ms.
         */
        private val SAVE_TO_CLOUD_SNACKBAR_DURATION = Duration.ZERO
    }

    private var previousAttachmentsUris: List<@JvmSuppressWildcards Uri>? = null

    private var previousPriority: ComposeMailPriority? = null
    private var previousReadReceipt: Boolean = false

    // Adds the copied attachment and drops the placeholder that was shown for its uri while copying.
    private fun handleCopyLocalAttachmentResult(
        ref: Ref.ObjectRef<MutableList<@JvmSuppressWildcards ComposeAttachmentRepresentation>?>,
        action: AttachmentAction?,
        result: AttachmentCopyResult,
    ) {
        // Works on a copy of the current list, so the LiveData value is never changed in place
        // before the new list is set.
        ref.element = _composeAttachments.value?.toMutableList() ?: mutableListOf()
        when (result.status) {
            AttachmentCopyResultStatus.SUCCESS -> {
                result.composeAttachmentRepresentation?.let {
                    ref.element?.add(it)
                    onAttachmentSuccess(it, action)
                }
            }
            AttachmentCopyResultStatus.NOT_ENOUGH_SPACE -> {
                // These writes use setValue, so LiveData requires this method to run on the main
                // thread.
                attachmentStateLiveData.value = Event(AttachmentState.NOT_ENOUGH_SPACE)
            }
            AttachmentCopyResultStatus.FILE_NOT_FOUND -> {
                attachmentStateLiveData.value = Event(AttachmentState.FILE_NOT_FOUND)
            }
            AttachmentCopyResultStatus.SURREPTITIOUS_FILE -> {
                attachmentStateLiveData.value = Event(AttachmentState.SURREPTITIOUS_FILE)
            }
        }
        // Runs for every status, so a failed copy also removes its placeholder; only the first
        // placeholder with a matching uri is removed.
        ref.element?.firstOrNull {
            it.isPlaceHolderAttachment && it.uri == result.uri
        }?.let {
            ref.element?.remove(it)
        }

        setComposeAttachmentsWithSetValue(ref.element ?: emptyList())
    }

    private fun onAttachmentSuccess(attachment: ComposeAttachmentRepresentation?, attachmentAction: AttachmentAction?) {
        attachmentAction?.let {
            tracker.callTracker(mailData.accountId, it.pixel)
        }
        // A scan with save-to-cloud enabled shows the cloud snackbar and reports ADDED_SILENT
        // instead of ADDED.
        if (attachmentAction == AttachmentAction.ADD_SCAN && composeMailPlugin.isSaveScanToCloudEnabled(getAccountIdOrDefault())) {
            triggerSaveToCloudSnackbar(attachment)
            attachmentStateLiveData.value = Event(AttachmentState.ADDED_SILENT)
        } else {
            attachmentStateLiveData.value = Event(AttachmentState.ADDED)
        }
    }

    private fun triggerSaveToCloudSnackbar(attachment: ComposeAttachmentRepresentation?) {
        // postValue may be called from any thread; if several posts land before the main thread
        // runs, only the last one is delivered.
        _saveToCloudEvents.postValue(
            Event(
                SaveToCloudEvent.SaveToCloudSnackbar(
                    attachment,
                    SAVE_TO_CLOUD_SNACKBAR_DURATION,
                ),
            ),
        )
        tracker.callTracker(mailData.accountId, COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_SHOW)
    }

    fun onSaveToCloudClicked(attachment: ComposeAttachmentRepresentation) {
        val saveToCloudId = composeMailPlugin.startUploadToCloud(
            attachment.localUri,
            composeMailPlugin.getAccount(getAccountIdOrDefault()).accountId,
            SAVE_TO_CLOUD_SNACKBAR_DURATION.inWholeMilliseconds,
        )
        _saveToCloudEvents.postValue(
            Event(
                SaveToCloudEvent.MoveSavedFileSnackbar(
                    attachment,
                    saveToCloudId,
                    SAVE_TO_CLOUD_SNACKBAR_DURATION,
                ),
            ),
        )
        tracker.callTracker(mailData.accountId, COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_ADD)
    }

    fun onMoveToFolderClicked(attachment: ComposeAttachmentRepresentation, saveToCloudId: String) {
        // The pending upload is cancelled before the folder picker opens; onMoveToFolderResult
        // restarts it if the move fails.
        composeMailPlugin.cancelUploadToCloud(saveToCloudId)
        _saveToCloudEvents.postValue(
            Event(
                SaveToCloudEvent.StartMoveToFolderActivity(
                    attachment = attachment,
                    account = composeMailPlugin.getAccount(getAccountIdOrDefault()),
                ),
            ),
        )
        tracker.callTracker(mailData.accountId, COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE)
    }

    fun onMoveToFolderResult(isSuccess: Boolean) {
        // Uses the attachment from the latest event through peekContent, so it still works after
        // the event was consumed; with no event or no attachment nothing happens.
        _saveToCloudEvents.value?.peekContent()?.attachment?.let {
            if (isSuccess) {
                _saveToCloudEvents.postValue(Event(SaveToCloudEvent.MoveSuccessSnackbar(attachment = it)))
                tracker.callTracker(mailData.accountId, COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_SUCCESS)
            } else {
                // A failed or aborted move restarts the upload with no delay.
                composeMailPlugin.startUploadToCloud(
                    it.localUri,
                    composeMailPlugin.getAccount(getAccountIdOrDefault()).accountId,
                    Duration.ZERO.inWholeMilliseconds,
                )
                _saveToCloudEvents.postValue(Event(SaveToCloudEvent.MoveCanceledSnackbar(attachment = it)))
                tracker.callTracker(mailData.accountId, COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_CANCELED)
            }
        }
    }

    private fun filterNewAttachments(uris: List<Uri?>): List<Uri?> {
        val curAttachments = _composeAttachments.value?.toMutableList().orEmpty()
        val curAttachmentsUris = curAttachments.map(ComposeAttachmentRepresentation::uri)
        // Removes every uri already attached, including repeats; an empty result means all given
        // uris are attached already.
        return uris - curAttachmentsUris.toSet()
    }

    private fun handleSentTextAction(clipData: ClipData, action: String) {
        singleItemOrNull(clipData)?.let { item ->
            item.text?.let { text ->
                _composeMailBodyFlow.value = BodyData(text.toString(), action)
            }
        }
    }

    private fun singleItemOrNull(clipData: ClipData): ClipData.Item? {
        // Only the first clip item is used; any further items are ignored.
        if (clipData.itemCount <= 0) {
            return null
        }

        return clipData.getItemAt(0)
    }

    fun addSmartDriveAttachment(
        fileName: String,
        resourceKey: String,
        fileSize: Long,
        thumbnailUri: String,
    ) {
        val attachment = attachmentHandler.createSmartDriveAttachment(fileName, resourceKey, fileSize, thumbnailUri)
        val oldAttachments = _composeAttachments.value ?: emptyList()

        val invalidUris = filterNewAttachments(listOf(attachment.uri))
        val gotInvalidUri = invalidUris.isNotEmpty()

        // A non-empty result means the uri isn't attached yet, so the new attachment is put first
        // in the list; otherwise ALREADY_EXIST is reported.
        if (gotInvalidUri) {
            setComposeAttachmentsWithSetValue(listOf(attachment) + oldAttachments)
            tracker.callTracker(mailData.accountId, COMPOSE_EVENT_ATTACHMENT_ADD_CLOUD_SUCCESS)
            attachmentStateLiveData.postValue(Event(AttachmentState.ADDED))
        } else {
            attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXIST))
        }
    }

    private fun updatePreviousSendDispositionConfirmation(enabled: Boolean) {
        previousReadReceipt = enabled
    }

    private fun updatePreviousPriority(composePriority: ComposeMailPriority) {
        previousPriority = composePriority
    }

    private fun loadDraftFromDraftRepo() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val identities =
                if (mailData.accountId != NEW_MAIL_ACCOUNT_ID) {
                    identityRepo.getComposeIdentitiesForAccount(mailData.accountId)
                } else {
                    identityRepo.getComposeIdentities()
                }
            try {
                val container = draftLoader.loadDraft(mailData.accountId, mailData.draftMailId, identities)
                val (representation, attachments, localQuoteUri, draftSyncState) = container
                initializeIdentityData(selectedIdentity = representation.fromIdentity, identities)
                postComposeMailRepresentation(representation)
                postMailSyncStatus(draftSyncState)

                // Only ever set to true here; a draft without CC or BCC leaves the current value.
                if (representation.carbonCopyAddresses.isNotEmpty() ||
                    representation.blindCarbonCopyAddresses.isNotEmpty()
                ) {
                    isExtendedToVisible.postValue(true)
                }
                updatePreviousSendDispositionConfirmation(representation.readReceiptEnabled)
                updatePreviousPriority(representation.priorityCompose)

                // Its DraftSyncException or FileNotFoundException reaches the catch below and
                // posts LOAD_ERROR, even though the representation has already been posted.
                handleAttachmentsFromDraftRepo(attachments)
                handleQuoteURIFromDraftRepo(localQuoteUri)

                val draftFocusPosition = getDraftFocusPosition(draftSyncState, representation)
                draftFocusLiveData.postValue(Event(draftFocusPosition))
            } catch (e: Exception) {
                Timber.e(e, "Error while loading draft from repo: ${mailData.draftMailId}")
                draftStateLiveData.postValue(Event(DraftState.LOAD_ERROR))
            }
        }
    }

    private fun getDraftFocusPosition(
        draftSyncState: DraftSyncState = DraftSyncState.SYNCED,
        mailRepresentation: ComposeMailRepresentation,
    ) =
        when {
            // Quota exceeded wins over content: focus goes to To even if body or subject is
            // filled.
            draftSyncState == DraftSyncState.MAILBOX_QUOTA_EXCEEDED -> DraftFocusPosition.ON_TO
            // Body uses isNotBlank while subject uses isNotEmpty, so body "  " with subject " "
            // gives ON_SUBJECT.
            mailRepresentation.composeMailBody.isNotBlank() -> DraftFocusPosition.ON_BODY
            mailRepresentation.subject.isNotEmpty() -> DraftFocusPosition.ON_SUBJECT
            else -> DraftFocusPosition.ON_TO
        }

    @Throws(DraftSyncException::class, FileNotFoundException::class)
    private suspend fun handleAttachmentsFromDraftRepo(dbComposeAttachments: List<ComposeAttachmentRepresentation>) {
        // The list is posted first; previous uris are recorded and thumbnails loaded only after
        // that.
        setComposeAttachmentsWithPost(dbComposeAttachments)
        previousAttachmentsUris = dbComposeAttachments.map(ComposeAttachmentRepresentation::uri)
        loadMissingAttachmentThumbnailsForDrafts(dbComposeAttachments)
    }
}
