package com.meltarix.portal.ui.attachment.preview

/** What the user asked to do with a downloaded attachment: open it or share it. */
sealed interface AttachmentEvent
