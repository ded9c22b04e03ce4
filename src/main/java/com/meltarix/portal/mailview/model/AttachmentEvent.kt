/*
 * Defines a closed set of attachment events, each carrying its attachment, so a when expression
 * over them can be exhaustive.
 */
package com.meltarix.portal.mailview.model

/**
 * Each event represents a state of an attachment.
 */
sealed class AttachmentEvent(
    val attachment: MailViewAttachment
) {
    class DownloadStarted(attachment: MailViewAttachment) : AttachmentEvent(attachment)
    class Downloaded(attachment: MailViewAttachment) : AttachmentEvent(attachment)
    class Action(attachment: MailViewAttachment) : AttachmentEvent(attachment)
    class DownloadError(attachment: MailViewAttachment) : AttachmentEvent(attachment)
}
