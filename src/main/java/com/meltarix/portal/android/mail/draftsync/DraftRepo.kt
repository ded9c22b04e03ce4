/*
 * Keeps drafts in a local Room store as a chain of revisions per draft, and moves them to and from
 * the mail server. Saving goes through persistDraft and then syncDraft, which checks size and
 * quota through the size calculator and queues an upload. uploadDraft sends a revision only while
 * it is the draft's latest; on success it records the server uid, marks the revision SYNCED and
 * calls cleanRevisionsForDraft. downloadDrafts and downloadDraftBody pull the server's drafts
 * folder in, and deletions pass through deleteHiddenDrafts, the operation queue and
 * executeDeleteDraft. The sync state of the latest revision is the state these paths share, and
 * all of them run on the IO dispatcher.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator
import com.meltarix.portal.android.mail.draftsync.network.Attachment
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

fun convertToDraftAttachmentEntity(attachment: Attachment, revisionId: Long) = DraftAttachment(
    revisionId = revisionId,
    name = attachment.filename,
    attachmentUri = "trinity://${attachment.attachmentURI}",
    thumbnailUri = null,
    size = attachment.estimatedSize,
    contentType = attachment.contentType,
    draftSourceType = DraftAttachmentSourceType.FORWARDED,
)

/**
 * What an upload of one draft revision came to; the upload operation maps it by ordinal.
 */
enum class DraftUploadResult { SUCCESS, RETRY, FAILED }

/**
 * Keeps the drafts of all accounts: stores each saved version as a new revision, uploads the
 * latest revision to the mail server through the draft operation queue, and mirrors the server's
 * drafts folder into the local store.
 */
class DraftRepo(
    private val draftNetworkExecutor: DraftNetworkExecutor,
    val draftDao: DraftDao,
    private val draftAttachmentDao: DraftAttachmentDao,
    private val draftStorageHandler: DraftStorageHandler,
    private val representationConverter: RepresentationConverter,
    private val draftOperationEnqueuer: DraftOperationEnqueuer,
    private val moduleAdapter: DraftSyncModuleAdapter,
    private val draftSizeCalculator: DraftSizeCalculator,
) {

    /** The account's visible drafts, newest first, emitted again on each change. */
    fun getDraftsFlow(accountId: Long): Flow<List<DraftRepresentation>> =
        DraftRepoDraftsFlow(draftDao.getDraftsFlowWithHiddenState(accountId), this)

    /**
     * Reads the revision's attachments only to tell whether it has any. The revision must already
     * be stored, because its id is dereferenced with !!.
     */
    internal suspend fun toDraftRepresentation(draft: Draft, revision: Revision): DraftRepresentation =
        representationConverter.convertToDraftRepresentation(
            draft,
            revision,
            draftAttachmentDao.getAttachmentsForRevision(revision.id!!).isNotEmpty(),
        )

    /**
     * Stores the draft as a new revision (and the draft itself when it has no row yet) and returns
     * it as stored, with its draft id.
     */
    suspend fun persistDraft(
        draftRepresentation: DraftRepresentation,
        attachmentRepresentations: List<AttachmentRepresentation?>,
    ): DraftRepresentation = withContext(Dispatchers.IO) {
        // Null entries are dropped before conversion, so the converter never sees them.
        val attachments =
            representationConverter.convertAttachmentRepresentations(attachmentRepresentations.filterNotNull())
        // Only a positive id that matches a row counts as an existing draft. draftId 0, or 9 with
        // no row, leads to a new Draft row, while 7 with a row adds a revision to draft 7.
        val existingDraft = draftRepresentation.draftId.takeIf { it > 0 }?.let { draftDao.getDraftById(it) }
        // The id is left null for the database to assign. For a new draft, draftId is 0 here and
        // the draft's real id is what insertDraftWithAttachments returns. For an existing draft,
        // its newest revision becomes the predecessor of this one.
        val revision = Revision(
            id = null,
            draftId = existingDraft?.id ?: 0,
            previousRevisionId = existingDraft?.let { draftDao.getLatestRevisionIdForDraft(it.id!!) },
            subject = draftRepresentation.subject,
            sender = draftRepresentation.sender,
            from = draftRepresentation.from,
            previewText = draftRepresentation.previewText,
            to = draftRepresentation.to,
            cc = draftRepresentation.cc,
            bcc = draftRepresentation.bcc,
            priority = draftRepresentation.priority,
            dispositionNotificationRequested = draftRepresentation.dispositionNotificationRequested,
            bodyUri = draftRepresentation.bodyUri,
            localQuoteUri = draftRepresentation.localQuoteUri,
            draftSyncState = draftRepresentation.draftSyncState,
            creationDate = draftRepresentation.date ?: Date(),
        )
        // Both branches yield the draft id used for the reads below.
        val draftId = if (existingDraft == null) {
            draftDao.insertDraftWithAttachments(
                Draft(
                    draftRepresentation.uid,
                    draftRepresentation.isRead,
                    draftRepresentation.isFlagged,
                    draftRepresentation.accountId,
                ),
                attachments,
                revision,
            )
        } else {
            draftDao.insertNewRevisionForDraft(existingDraft.id!!, attachments, revision)
        }
        // The revision just inserted is expected to be the latest one, so it is read back to
        // return the stored values, including its new id.
        val storedRevision = draftDao.getLatestRevision(draftId)!!
        // Whether attachments exist is taken from the list just stored, not read again.
        representationConverter.convertToDraftRepresentation(
            draftDao.getDraftById(draftId)!!,
            storedRevision,
            attachments.isNotEmpty(),
        )
    }

    /**
     * Queues the upload of the draft's latest revision, unless its size or the mailbox quota
     * rules it out; then the revision keeps that state instead.
     */
    suspend fun syncDraft(
        draftRepresentation: DraftRepresentation,
        attachmentRepresentations: List<AttachmentRepresentation?>,
    ) = withContext(Dispatchers.IO) {
        val draftId = draftRepresentation.draftId
        // Without a stored revision there is nothing to sync, and the call returns quietly.
        val revision = draftDao.getLatestRevision(draftId) ?: return@withContext
        val attachments =
            representationConverter.convertAttachmentRepresentations(attachmentRepresentations.filterNotNull())
        // The check uses the attachments as passed in, not the ones stored with the revision.
        val expectedState =
            draftSizeCalculator.getExpectedDraftSyncState(draftRepresentation.accountId, revision, attachments)
        // The state is stored whatever it is, so a draft that fails the check shows that state
        // instead of staying as it was. Only PENDING leads to an upload being queued.
        draftDao.updateSyncState(revision.id!!, expectedState)
        if (expectedState == DraftSyncState.PENDING) {
            draftOperationEnqueuer.enqueueUploadDraftOperation(draftId, revision.id!!, draftRepresentation.accountId)
        }
    }

    suspend fun setDraftSyncState(draftId: Long, draftSyncState: DraftSyncState) = withContext(Dispatchers.IO) {
        // Changes only the state of the latest revision; a draft without revisions is left as it
        // is.
        draftDao.getLatestRevisionIdForDraft(draftId)?.let { draftDao.updateSyncState(it, draftSyncState) }
    }

    /** The draft with its latest revision and that revision's attachments. */
    suspend fun getDraft(draftId: Long): DraftWithAttachments = withContext(Dispatchers.IO) {
        // A missing draft and a draft without revisions both end in IllegalArgumentException
        // rather than null.
        val draft = draftDao.getDraftById(draftId) ?: throw IllegalArgumentException("No draft with id $draftId")
        val revision = draftDao.getLatestRevision(draftId)
            ?: throw IllegalArgumentException("Draft $draftId has no revision")
        val attachments = draftAttachmentDao.getAttachmentsForRevision(revision.id!!)
        DraftWithAttachments(
            representationConverter.convertToDraftRepresentation(draft, revision, attachments.isNotEmpty()),
            representationConverter.convertToAttachmentRepresentations(attachments),
        )
    }

    /**
     * Forwarded attachments of a draft that is on the server point at the server's copy of the
     * draft, which changes with each upload: their URIs are taken from the server's current
     * version, matched by file name. Without that version the attachments are returned as given.
     */
    suspend fun getUpdatedDraftAttachments(
        draftRepresentation: DraftRepresentation,
        attachmentRepresentations: List<AttachmentRepresentation?>,
    ): List<AttachmentRepresentation> = withContext(Dispatchers.IO) {
        val attachments = attachmentRepresentations.filterNotNull()
        // Gets the draft's server uid. A non-positive id, a missing row or a null uid returns the
        // list unchanged.
        val uid = draftRepresentation.draftId.takeIf { it > 0 }
            ?.let { draftDao.getDraftById(it)?.uid }
            ?: return@withContext attachments
        // A DraftSyncException is logged and treated like missing headers; other exceptions
        // propagate.
        val remoteAttachments = try {
            draftNetworkExecutor.getDraftHeaders(draftRepresentation.accountId, uid)?.attachments?.attachment
        } catch (exception: DraftSyncException) {
            Timber.w(exception, "Could not read the attachments of draft %s", uid)
            null
        } ?: return@withContext attachments
        attachments.map { attachment ->
            val remote = remoteAttachments.firstOrNull { it.filename == attachment.name }
            if (attachment.draftSourceType == DraftAttachmentSourceType.FORWARDED && remote != null) {
                attachment.copy(attachmentUri = "trinity://${remote.attachmentURI}")
            } else {
                attachment
            }
        }
    }

    /** Downloads the body of a draft that is on the server, unless a local copy exists. */
    suspend fun downloadDraftBody(accountId: Long, draftId: Long) = withContext(Dispatchers.IO) {
        // Returns without any change when the draft has no uid.
        val uid = draftDao.getDraftById(draftId)?.uid ?: return@withContext
        val revision = draftDao.getLatestRevision(draftId) ?: return@withContext
        val bodyUri = revision.bodyUri
        // The body counts as present when its URI is a file: URI whose file exists. Any other URI,
        // or a missing file, leads to a new download.
        if (!bodyUri.isNullOrEmpty() && bodyUri.startsWith("file:") &&
            java.io.File(java.net.URI.create(bodyUri)).exists()
        ) {
            return@withContext
        }
        // A null body, or no file to write to, ends the call without touching the revision.
        val body = draftNetworkExecutor.getDraftBody(accountId, uid) ?: return@withContext
        val bodyFile = draftStorageHandler.createBodyFile() ?: return@withContext
        // writeText writes UTF-8 and replaces any existing content.
        bodyFile.writeText(body)
        // Stores the new file's URI on the latest revision, so later calls find the body locally.
        draftDao.updateBodyUriForDraft(revision.id!!, bodyFile.toURI().toString())
    }

    /**
     * Mirrors the server's drafts folder: new remote drafts are stored as synced drafts (their
     * bodies come later, on opening), read and flagged states are taken over, and synced local
     * drafts that the server no longer has are deleted.
     */
    suspend fun downloadDrafts(accountId: Long) = withContext(Dispatchers.IO) {
        val response = draftNetworkExecutor.getDraftsHeaders(accountId)
        // An unchanged folder means no inserts, updates or deletions at all.
        if (!response.isModified) {
            return@withContext
        }
        val remoteUids = HashSet<String>()
        for (mail in response.mails) {
            // The uid is the part after the last Mail/ of the mail URI, so .../Mail/123 gives 123.
            // Mails without a URI are skipped and not added to the set of remote uids.
            val uid = mail.mailURI?.substringAfterLast("Mail/") ?: continue
            remoteUids.add(uid)
            val localDraft = draftDao.getDraftByUid(uid)
            if (localDraft == null) {
                insertRemoteDraft(accountId, uid, mail)
            } else if (localDraft.isRead != mail.attributes.isRead || localDraft.isFlagged != mail.attributes.isFlagged) {
                // Writes back only when the read or flagged state differs from the server's.
                draftDao.updateDrafts(
                    arrayListOf(localDraft.copy(isRead = mail.attributes.isRead, isFlagged = mail.attributes.isFlagged)),
                )
            }
        }
        // Drafts with a null uid are left alone. Every other draft of the account whose uid the
        // server did not list is deleted.
        val removedUids = draftDao.getAllDrafts(accountId).mapNotNull { it.uid }.filter { it !in remoteUids }
        if (removedUids.isNotEmpty()) {
            draftDao.deleteDraftsByUid(removedUids)
        }
    }

    private suspend fun insertRemoteDraft(accountId: Long, uid: String, mail: MailMetaInfo) {
        val header = mail.mailHeader
        // A header without a sender stores an empty sender, because the column may not be null.
        // Recipient lists are joined with ", ", and a priority that is not a number or has no
        // entry in DraftPriority.map becomes NORMAL. The body URI stays null until
        // downloadDraftBody fills it.
        val revision = Revision(
            id = null,
            draftId = 0,
            subject = header.subject,
            sender = header.from ?: "",
            from = header.from,
            to = header.to.joinToString(", "),
            cc = header.cc.joinToString(", "),
            bcc = header.bcc.joinToString(", "),
            priority = header.priority?.toIntOrNull()?.let { DraftPriority.map[it] } ?: DraftPriority.NORMAL,
            dispositionNotificationRequested = mail.isDispositionNotificationExpected,
            bodyUri = null,
            draftSyncState = DraftSyncState.SYNCED,
            creationDate = Date(mail.attributes.internalDate),
        )
        // The draft is inserted without attachments because their rows need the revision id, which
        // exists only after this insert.
        val draftId = draftDao.insertDraftWithAttachments(
            Draft(uid, mail.attributes.isRead, mail.attributes.isFlagged, accountId),
            emptyList(),
            revision,
        )
        // This is the new draft's only revision, so it is the latest.
        val revisionId = draftDao.getLatestRevisionIdForDraft(draftId)!!
        val attachments = mail.attachments.attachment.map { convertToDraftAttachmentEntity(it, revisionId) }
        if (attachments.isNotEmpty()) {
            draftAttachmentDao.insertAttachments(ArrayList(attachments))
        }
        // A missing preview is logged, and the draft stays stored without one.
        try {
            draftNetworkExecutor.getDraftPreviewText(accountId, uid)?.let {
                draftDao.updateDraftRevisionPreviewText(revisionId, it)
            }
        } catch (exception: DraftSyncException) {
            Timber.w(exception, "No preview text for draft %s", uid)
        }
    }

    /**
     * Uploads one revision of a draft: a new draft is created on the server, one that is there
     * already is replaced. A revision that a newer one has replaced needs no upload.
     */
    suspend fun uploadDraft(accountId: Long, draftId: Long, revisionId: Long): DraftUploadResult =
        withContext(Dispatchers.IO) {
            // Returns FAILED when the draft no longer exists.
            val draft = draftDao.getDraftById(draftId) ?: return@withContext DraftUploadResult.FAILED
            // A newer revision has taken this one's place, so reporting SUCCESS ends this upload
            // without sending outdated content.
            if (draftDao.getLatestRevisionIdForDraft(draftId) != revisionId) {
                return@withContext DraftUploadResult.SUCCESS
            }
            val revision = draftDao.getRevisionById(revisionId) ?: return@withContext DraftUploadResult.FAILED
            val attachments = draftAttachmentDao.getAttachmentsForRevision(revisionId)
            // Size and quota are checked again before sending. Any state other than PENDING is
            // stored on the revision, and the upload fails without a network call.
            val expectedState = draftSizeCalculator.getExpectedDraftSyncState(accountId, revision, attachments)
            if (expectedState != DraftSyncState.PENDING) {
                draftDao.updateSyncState(revisionId, expectedState)
                return@withContext DraftUploadResult.FAILED
            }
            val body = DraftUploadRequestBody(
                representationConverter.convertToDraftRepresentation(draft, revision, attachments.isNotEmpty()),
                ArrayList(representationConverter.convertToAttachmentRepresentations(attachments)),
            )
            // A draft without a uid is created on the server; one with a uid is replaced.
            val uid = draft.uid
            val result = if (uid == null) {
                draftNetworkExecutor.uploadDraft(accountId, body)
            } else {
                draftNetworkExecutor.replaceDraft(accountId, uid, body)
            }
            // The when is used as a value, so it must cover every response kind; each branch
            // stores the revision's state and yields the result.
            when (result) {
                is DraftNetworkExecutor.UploadResponse.Uploaded -> {
                    // The uid from the returned mail URI is stored only when it differs from the
                    // current one, as on a first upload, where the old uid is null.
                    result.mailUri?.substringAfterLast("Mail/")?.takeIf { it != uid }?.let {
                        draftDao.updateUidForDraft(draftId, it)
                    }
                    draftDao.updateSyncState(revisionId, DraftSyncState.SYNCED)
                    // Runs only after the uploaded revision has been marked SYNCED.
                    draftDao.cleanRevisionsForDraft(revisionId, draftId)
                    DraftUploadResult.SUCCESS
                }
                is DraftNetworkExecutor.UploadResponse.Rejected -> {
                    // A rejection carries its own sync state, which the revision keeps, and the
                    // result is FAILED rather than RETRY.
                    draftDao.updateSyncState(revisionId, result.draftSyncState)
                    DraftUploadResult.FAILED
                }
                DraftNetworkExecutor.UploadResponse.TryAgain -> {
                    // The revision goes back to PENDING, and RETRY tells the caller the upload can
                    // be run again.
                    draftDao.updateSyncState(revisionId, DraftSyncState.PENDING)
                    DraftUploadResult.RETRY
                }
            }
        }

    /** Queues an upload for each visible draft whose latest revision is not on the server yet. */
    suspend fun enqueueUploadOperationsForUnsyncedDrafts(accountId: Long) = withContext(Dispatchers.IO) {
        // Hidden drafts are skipped, and for each visible one only the latest revision is looked
        // at.
        for (draft in draftDao.getAllDraftsWithHiddenState(accountId, VISIBLE)) {
            val revision = draftDao.getLatestRevision(draft.id!!) ?: continue
            // Only the states in UNSYNCED_STATES queue an upload; SYNCED and any other state do
            // not.
            if (revision.draftSyncState in UNSYNCED_STATES) {
                draftOperationEnqueuer.enqueueUploadDraftOperation(draft.id!!, revision.id!!, accountId)
            }
        }
    }

    /** Queues the deletion of the drafts that were hidden for deletion. */
    suspend fun deleteHiddenDrafts(accountId: Long) = withContext(Dispatchers.IO) {
        // Drafts without an id are dropped; when none are left, nothing is queued.
        val hiddenDraftIds = draftDao.getAllDraftsWithHiddenState(accountId, HIDDEN).mapNotNull { it.id }
        if (hiddenDraftIds.isNotEmpty()) {
            draftOperationEnqueuer.enqueueDeleteDraftsOperation(accountId, hiddenDraftIds)
        }
    }

    /**
     * Deletes the drafts: those on the server are moved to its trash first and deleted locally once
     * that succeeded; the others are deleted at once.
     */
    suspend fun executeDeleteDraft(accountId: Long, draftIds: List<Long>) = withContext(Dispatchers.IO) {
        val remoteDraftIds = ArrayList<String>()
        // Local ids of the drafts that have a server uid, read before the call below runs.
        val remoteLocalIds = draftIds.filter { draftDao.getDraftById(it)?.uid != null }
        executeDeleteDraft(draftIds, remoteDraftIds)
        // The network is used only when there are server ids to delete; otherwise the call ends
        // here.
        if (remoteDraftIds.isNotEmpty()) {
            val response = draftNetworkExecutor.deleteDrafts(accountId, remoteDraftIds)
            // An unsuccessful response throws with the HTTP code, and the local deletion below is
            // skipped.
            if (!response.isSuccessful) {
                throw DraftSyncException("Deleting drafts failed with HTTP ${response.code()}", null)
            }
            // Drafts that are on the server are deleted locally only after the server accepted the
            // deletion.
            remoteLocalIds.forEach { draftDao.deleteDraftById(it) }
        }
    }

    /**
     * HIDDEN and VISIBLE are the hidden-state values passed to getAllDraftsWithHiddenState.
     */
    private companion object {
        const val HIDDEN = 0
        const val VISIBLE = 2
        /**
         * The states from which enqueueUploadOperationsForUnsyncedDrafts queues a new upload.
         */
        val UNSYNCED_STATES = setOf(
            DraftSyncState.PENDING,
            DraftSyncState.GENERIC_ERROR,
            DraftSyncState.AUTHORIZATION_ERROR,
        )
    }
}
