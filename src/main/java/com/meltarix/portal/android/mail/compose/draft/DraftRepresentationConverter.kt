package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.UriParser
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.entity.AttachmentHelper

import java.util.Date
import java.util.UUID

import kotlin.math.min
import kotlin.ranges.IntRange

import org.jsoup.parser.Parser

/**
 * Converter for ComposeMailRepresentation to Draft.
 * @property uriParser For access to media content URI parsing functionality.
 * @property fileWrapper For access to file system operations.
 * @property attachmentHelper Helper for attachment size calculations.
 * @property bodyPersister For abstracted access to plain text and quote plain text body persisting.
 * @param timeRetriever For retrieving the current system time.
 * @property addressParser For access to formatting/parsing of popular mail front ends address strings.
 * */
class DraftRepresentationConverter(
    private val addressParser: AddressParser,
    private val timeRetriever: TimeRetriever,
    private val bodyPersister: MailBodyPersister,
    private val attachmentHelper: AttachmentHelper,
    val fileWrapper: FileWrapper,
    private val uriParser: UriParser
) {

    /**
     * Convenience method to convert a ComposeMailRepresentation to a Draft representation format,
     * using the Injected helper objects and an optional QuotedMail representation.
     * @param composeMailRepresentation The original ComposeMailRepresentation to convert.
     * @param originalMail The optional [QuotedMail] whose content is persisted in the conversion. If null only the
     * content is persisted.
     * @return The DraftRepresentation for the given ComposeMailRepresentation input.
     * */
    fun convertToDraftRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        originalMail: QuotedMail?
    ): DraftRepresentation {
        // The body and the optional quote are written through bodyPersister before the
        // representation is built. The returned URIs point at those saved copies.
        val composeData = requireNotNull(composeMailRepresentation.composeMailData)
        val draftAccountId = composeData.accountId
        val draftText = composeMailRepresentation.composeMailBody
        val textBody = bodyPersister.saveBody(draftAccountId, draftText)
        // A quote body is saved only when originalMail and its content are both non-null.
        // Otherwise originalMessageBodyUri stays null.
        val quotedTextBody = originalMail?.content?.let {
            bodyPersister.saveBody(draftAccountId, it.toString())
        }
        // preprocess text body to get a representation solely of plain text
        val draftPlainText = Parser.parse(draftText.trim(), "").text()
        val localId = composeData.draftMailId
        val accountId = composeData.accountId
        // Every converted draft is stamped with the current time and marked PENDING, so it counts
        // as not yet synced.
        val syncDate = Date(timeRetriever.getTime())
        val syncState = DraftSyncState.PENDING
        val bodyUri = textBody.toString()
        val originalMessageUri = quotedTextBody?.toString()
        // Falls back to an empty from string when the parser returns null.
        val fromAddress =
            addressParser.parseToString(
                composeMailRepresentation.fromIdentity.address,
                composeMailRepresentation.fromIdentity.name
            ) ?: ""
        // The preview keeps indices 0 through min(length - 1, 500), so at most 501 characters. For
        // example, a 3-character text keeps all 3, and a 1000-character text keeps the first 501.
        // An empty text gives the range 0..-1, which yields an empty preview. A priority value
        // with no DraftPriority mapping falls back to NORMAL. A draft written here is read and not
        // flagged, and records no attachments.
        return DraftRepresentation(
            localId,
            accountId,
            syncDate,
            syncState,
            bodyUri = bodyUri,
            localQuoteUri = originalMessageUri,
            subject = composeMailRepresentation.subject,
            sender = composeMailRepresentation.fromIdentity.name,
            from = fromAddress,
            previewText = draftPlainText.substring(IntRange(0, min(draftPlainText.length - 1, 500))),
            to = composeMailRepresentation.toAddresses,
            cc = composeMailRepresentation.carbonCopyAddresses,
            bcc = composeMailRepresentation.blindCarbonCopyAddresses,
            priority = composeMailRepresentation.priorityCompose?.let { DraftPriority.map[it.priority.toInt()] }
                ?: DraftPriority.NORMAL,
            dispositionNotificationRequested = composeMailRepresentation.readReceiptEnabled,
            isRead = true,
            isFlagged = false,
        )
    }

    /**
     * Kept in the companion so callers can convert attachments without a converter instance.
     */
    companion object {
        /**
         * Converts a [ComposeAttachmentRepresentation] to an [AttachmentRepresentation]. This method
         * depends on the [ComposeAttachmentRepresentation.attachmentSource] for deciding on which
         * [ComposeAttachmentRepresentation.uri] or [ComposeAttachmentRepresentation.localUri]
         * is going to be used. This will depend on where the attachment was added to the mail.
         * @param composeAttachmentRepresentation The representation to be converted.
         */
        fun convertToAttachmentRepresentation(
            composeAttachmentRepresentation: ComposeAttachmentRepresentation
        ): AttachmentRepresentation? {
            // the first source uses the local copy, the next two the original uri
            return when (composeAttachmentRepresentation.attachmentSource.ordinal) {
                // The branches follow the declaration order of AttachmentSource. Reordering that
                // enum changes which URI is stored.
                0 -> {
                    composeAttachmentRepresentation.localUri
                }
                1, 2 -> {
                    composeAttachmentRepresentation.uri
                }
                else -> {
                    // A source beyond the first three ordinals is rejected rather than stored with
                    // a guessed URI.
                    throw NoWhenBranchMatchedException()
                }
            }.run {
                // draftSourceType is null when the source value has no DraftAttachmentSourceType
                // mapping. The thumbnail URI is stored as its string form.
                AttachmentRepresentation(
                    id = null,
                    name = composeAttachmentRepresentation.name,
                    attachmentUri = toString(),
                    thumbnailUri = composeAttachmentRepresentation.thumbnailUri.toString(),
                    size = composeAttachmentRepresentation.size,
                    contentType = composeAttachmentRepresentation.contentType,
                    draftSourceType = DraftAttachmentSourceType.map[
                        composeAttachmentRepresentation.attachmentSource.value.toInt()
                    ]
                )
            }
        }
    }

    /**
     * Converts an [AttachmentRepresentation] to a [ComposeAttachmentRepresentation].
     * @param draftAttachmentRepresentation The representation to be converted.
     */
    fun convertFromAttachmentRepresentation(
        draftAttachmentRepresentation: AttachmentRepresentation
    ): ComposeAttachmentRepresentation {
        // The draft keeps only one attachment URI, so uri and localUri are both parsed from it.
        // The attachment is always marked DOWNLOADED, and base64Size is derived from the stored
        // size.
        val size = draftAttachmentRepresentation.size
        // Throws NullPointerException when the draft source type value has no AttachmentSource
        // mapping.
        return ComposeAttachmentRepresentation(
            name = draftAttachmentRepresentation.name,
            id = draftAttachmentRepresentation.id,
            contentType = draftAttachmentRepresentation.contentType,
            size = size,
            base64EncodedSize = attachmentHelper.calculateBase64Size(size ?: 0),
            uri = uriParser.parseUriString(draftAttachmentRepresentation.attachmentUri),
            localUri = uriParser
                .parseUriString(draftAttachmentRepresentation.attachmentUri),
            thumbnailUri = uriParser
                .parseUriString(draftAttachmentRepresentation.thumbnailUri),
            temporaryUuid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.map[
                draftAttachmentRepresentation.draftSourceType!!.value.toInt()
            ]!!,
            attachmentStatus = AttachmentStatus.DOWNLOADED
        )
    }
}
