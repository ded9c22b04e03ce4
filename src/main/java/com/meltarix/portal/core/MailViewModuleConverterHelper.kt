/*
 * Converts between the mail view module's attachment, event and icon-state types and the app's own
 * types, as extension functions. The two attachment mappers copy the same fifteen properties
 * positionally and mirror each other. The Optional and event mappers reuse toMailViewAttachment,
 * and the icon state maps one constant to its namesake.
 */
package com.meltarix.portal.core

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.bottomview.SaveToFileIconState

object MailViewModuleConverterHelper {

    fun MailViewAttachment.toAttachment(): Attachment {
        // Arguments are passed by position, so adding or reordering a constructor parameter in
        // either class needs the same change here and in toMailViewAttachment.
        return Attachment(
                id,
                name,
                attachmentUri,
                temporaryUriFactoryUri,
                attachmentLocalPathUri,
                size,
                attachmentId,
                accountId,
                status,
                action,
                androidStoreData,
                mailId,
                contentType,
                cid,
                inline
        )
    }

    fun Attachment.toMailViewAttachment(): MailViewAttachment {
        return MailViewAttachment(
                id,
                name,
                attachmentUri,
                temporaryUriFactoryUri,
                attachmentLocalPathUri,
                size,
                attachmentId,
                accountId,
                status,
                action,
                androidStoreData,
                mailId,
                contentType,
                cid,
                inline
        )
    }

    /**
     * An empty Optional stays empty. value is read only after isPresent confirms there is one to
     * convert.
     */
    fun Optional<Attachment>.toMailViewAttachmentOptional(): Optional<MailViewAttachment> =
            if (isPresent)
                Optional.of(this.value.toMailViewAttachment())
            else
                Optional.empty()

    fun PublicKeyAttachmentEvent.toMailViewPublicKeyAttachmentEvent(): MailViewPublicKeyAttachmentEvent {
        // Keeps the uri as is and converts only the nested attachment.
        return MailViewPublicKeyAttachmentEvent(this.uri, this.attachment.toMailViewAttachment())
    }

    fun MailViewSaveToFileIconState.toSaveToFileIconState(): SaveToFileIconState {
        // Used as an expression with no else branch, so a new MailViewSaveToFileIconState constant
        // fails to compile until it is mapped here.
        return when (this) {
            MailViewSaveToFileIconState.NORMAL -> SaveToFileIconState.NORMAL
            MailViewSaveToFileIconState.DOWNLOADING -> SaveToFileIconState.DOWNLOADING
            MailViewSaveToFileIconState.SUCCESS -> SaveToFileIconState.SUCCESS
            MailViewSaveToFileIconState.ERROR -> SaveToFileIconState.ERROR
        }
    }
}
