package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * Filters out the signature attachments that are added through security features.
 */
internal fun <K, V, T> Map<K, V>.filterEncrypted(): Map<K, List<T>>
        where V : Iterable<MailListAttachmentView.DataItem> = mapValues {
    // Content type matches in any case, but ".p7s" is case-sensitive; keys stay even when their
    // list ends up empty.
    it.value.filterNot { item: MailListAttachmentView.DataItem ->
        item.contentType.equals("application/pkcs7-signature", ignoreCase = true) || item.fileName.endsWith(
            ".p7s"
        )
    }
} as Map<K, List<T>>
