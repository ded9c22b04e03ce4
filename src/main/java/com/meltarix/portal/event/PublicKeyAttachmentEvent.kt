package com.meltarix.portal.event

import android.net.Uri
import com.meltarix.portal.ui.attachment.Attachment

/** A mail attachment holding a public PGP key, ready to import from [uri]. */
data class PublicKeyAttachmentEvent(val uri: Uri, val attachment: Attachment)
