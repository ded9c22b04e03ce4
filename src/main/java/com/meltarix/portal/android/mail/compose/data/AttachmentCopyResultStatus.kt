package com.meltarix.portal.android.mail.compose.data

/**
 * How copying a picked file into the attachment store ended.
 */
enum class AttachmentCopyResultStatus {
    SUCCESS,
    FILE_NOT_FOUND,
    NOT_ENOUGH_SPACE,
    SURREPTITIOUS_FILE,
}
