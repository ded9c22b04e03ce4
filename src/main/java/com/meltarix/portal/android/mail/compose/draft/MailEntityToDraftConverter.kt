package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import java.io.File
import java.net.URI

/**
 * Turns a stored mail into what the compose screen edits when the mail is sent again: its
 * recipients, subject, priority, read-receipt request and body, as a new mail of the same account.
 */
class MailEntityToDraftConverter {

    /**
     * Without a matching identity the sender stays empty, as before identities are loaded. Only a
     * file: body URI is read; any other gives an empty body.
     */
    fun convertToComposeMailRepresentation(mailEntity: MailEntity, identity: ComposeIdentity?): ComposeMailRepresentation {
        val bodyUri = mailEntity.bodyUri
        val body = if (!bodyUri.isNullOrEmpty() && bodyUri.startsWith("file:")) File(URI.create(bodyUri)).takeIf { it.isFile }?.readText().orEmpty() else ""
        // Priority 1 maps to HIGH and 5 to LOW, as for drafts.
        val priority = when (mailEntity.priority) {
            1 -> ComposeMailPriority.HIGH
            5 -> ComposeMailPriority.LOW
            else -> ComposeMailPriority.NORMAL
        }
        return ComposeMailRepresentation(
            fromIdentity = identity ?: ComposeIdentity(),
            toAddresses = mailEntity.to.orEmpty(),
            carbonCopyAddresses = mailEntity.cc.orEmpty(),
            blindCarbonCopyAddresses = mailEntity.bcc.orEmpty(),
            subject = mailEntity.subject.orEmpty(),
            priorityCompose = priority,
            readReceiptEnabled = mailEntity.dispositionNotificationExpected,
            composeMailBody = body,
            composeMailData = ComposeMailData(accountId = mailEntity.accountId),
        )
    }
}
