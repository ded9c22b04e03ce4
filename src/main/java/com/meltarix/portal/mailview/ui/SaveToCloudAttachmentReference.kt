/*
 * Handles a save-to-cloud tap on an attachment inside a MailViewFragment, acting as a
 * five-argument function reference whose receiver is that fragment. It looks the attachment up in
 * the view model's current attachments and records a tap event, with file details when the
 * attachment is found. It then passes a pending save to the view model. Tracking always happens
 * before the save request is handed over.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model.AnalyticsAttachment
import com.meltarix.portal.android.mail.tracking2.model.AttachmentsInfo
import com.meltarix.portal.android.mail.tracking2.model.FileInfoRepresentationData
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.Locale

/**
 * Reference bound to a [MailViewFragment]: tracks the save-to-cloud tap on an attachment and hands the
 * pending save to the fragment's view model.
 */
class SaveToCloudAttachmentReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function5<Long, @ParameterName("fileName") String, @ParameterName("requester") String, @ParameterName("referenceId") String, @ParameterName("tabId") Int, Unit> {

    override fun invoke(
        attachmentId: Long,
        defaultFileName: String,
        requester: String,
        referenceId: String,
        tabId: Int
    ) {
        // The receiver given to the constructor must be a MailViewFragment, or this cast throws
        // ClassCastException.
        val fragment = this.receiver as MailViewFragment
        val attachmentRepresentation = fragment.mailViewModel.attachmentsLiveData.value?.find {
            it.attachmentId == attachmentId
        }
        // When no attachment matches the id, or the live data holds no value, file details are
        // left out and only the interaction is tracked.
        val mailMessageInfo = if (attachmentRepresentation != null) {
            val analyticsAttachment = listOf(
                AnalyticsAttachment(
                    attachmentRepresentation.fileSize,
                    attachmentRepresentation.fileName.lowercase(Locale.ROOT),
                    attachmentRepresentation.contentType
                )
            )
            val fileInfoListRepresentation = analyticsAttachment.map {
                // An extension is taken only when a dot exists past the first character:
                // report.pdf gives pdf, while .profile and README give null.
                val extension = it.name.substringAfterLast(".").takeIf { ext -> it.name.lastIndexOf('.') > 0 }
                val rawSize = if (it.size < 0) 0L else it.size
                // Negative sizes count as 0, and the size is rounded down to a multiple of 1000,
                // so 2499 becomes 2000.
                val roundedSize = (rawSize / 1000).toLong() * 1000
                FileInfoRepresentationData(it.mimeType, extension, roundedSize)
            }
            MailMessageInfo(attachments = AttachmentsInfo(fileInfoListRepresentation))
        } else null
        fragment.mailViewModel.trackMailAction(
            section = MailViewTrackerSections.ATTACHMENT_LIST_SAVE_TO_CLOUD,
            sectionSuffix = "",
            listOf(
                UserInteractionInfo(
                    componentPath = "attachmentlist.save-to-cloud",
                    userAction = "tap",
                    componentLabel = "savetocloud",
                    componentVariant = "file"
                ),
                mailMessageInfo
            ).filterNotNull()
        )
        fragment.mailViewModel.onSaveToCloudClicked(
            MailViewFragmentViewModel.PendingCloudAttachmentSave(attachmentId, defaultFileName, requester, referenceId)
        )
    }
}
