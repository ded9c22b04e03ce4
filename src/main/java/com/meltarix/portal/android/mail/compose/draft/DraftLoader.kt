/*
 * Turns a stored draft into the form the compose screen edits. loadDraft waits for the draft body
 * download, then reads the draft and its attachments, matches the draft's from address to one of
 * the account identities, reads the body text from a local file and maps the numeric priority. It
 * builds a ComposeMailRepresentation, converts the attachments one by one through
 * DraftRepresentationConverter, and returns everything in a DraftRepresentationContainer with the
 * quote URI and sync state.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.draftsync.DraftRepo

import java.net.URI

class DraftLoader(
    private val draftRepo: DraftRepo,
    private val draftRepresentationConverter: DraftRepresentationConverter,
    private val identityFilter: IdentityFilter
) {
    /**
     * The caller's accountId is used only for the download; identity matching and the compose data
     * use the account id stored on the draft.
     */
    suspend fun loadDraft(
        accountId: Long,
        draftId: Long,
        accountIdentities: List<ComposeIdentity>
    ): DraftRepresentationContainer {
        draftRepo.downloadDraftBody(accountId, draftId)
        val draftWithAttachments = draftRepo.getDraft(draftId)
        val draftRepresentation = draftWithAttachments.draftRepresentation
        val attachments = draftWithAttachments.attachmentRepresentation
        val skipSchemeValidation = true
        val addresses = identityFilter.addressParser.parseUnencoded(
            draftRepresentation.from,
            skipSchemeValidation
        )
        // Returns null when no identity matches, and the constructor below then uses a default
        // ComposeIdentity.
        val identity = identityFilter.findCorrectIdentity(
            draftRepresentation.accountId,
            accountIdentities,
            addresses
        )
        val bodyUri = draftRepresentation.bodyUri
        // Only a body URI with the file: scheme is read; a null, empty or other URI gives an empty
        // body. Newlines become <br>, so "a\nb" reads as "a<br>b".
        val draftText = if (!bodyUri.isNullOrEmpty() && bodyUri.startsWith("file:")) {
            val file = URI.create(draftRepresentation.bodyUri)
            draftRepresentationConverter.fileWrapper.readFileText(file)
                .replace("\n", "<br>")
        } else {
            ""
        }
        val subject = draftRepresentation.subject
        // 1 maps to HIGH and 5 to LOW; every other value, such as 3, gives NORMAL.
        val mailPriority = when (draftRepresentation.priority.priorityInt.toInt()) {
            1 -> ComposeMailPriority.HIGH
            5 -> ComposeMailPriority.LOW
            else -> ComposeMailPriority.NORMAL
        }
        val composeMailRepresentation = ComposeMailRepresentation(
            fromIdentity = identity ?: ComposeIdentity(),
            toAddresses = draftRepresentation.to,
            carbonCopyAddresses = draftRepresentation.cc,
            blindCarbonCopyAddresses = draftRepresentation.bcc,
            subject = subject,
            priorityCompose = mailPriority,
            readReceiptEnabled = draftRepresentation.dispositionNotificationRequested,
            composeMailBody = draftText,
            composeMailData = ComposeMailData(
                5,
                draftRepresentation.accountId,
                0L,
                draftRepresentation.draftId,
                draftRepresentation.uid
            )
        )
        // An attachment with no source type makes the conversion throw.
        val composeAttachments = attachments
            .map { draftRepresentationConverter.convertFromAttachmentRepresentation(it) }
            .toCollection(ArrayList())
        return DraftRepresentationContainer(
            composeMailRepresentation = composeMailRepresentation,
            composeAttachments = composeAttachments,
            localQuoteUri = draftRepresentation.localQuoteUri,
            draftSyncState = draftRepresentation.draftSyncState
        )
    }
}
