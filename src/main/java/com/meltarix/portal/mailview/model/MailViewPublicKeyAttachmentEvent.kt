/*
 * Bundles an attachment with a Uri into one value with structural equality.
 */
package com.meltarix.portal.mailview.model

import android.net.Uri

data class MailViewPublicKeyAttachmentEvent(val uri: Uri, val attachment: MailViewAttachment)
