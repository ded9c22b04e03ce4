package com.meltarix.portal.android.mail.compose.data

/**
 * Outcome of adding, copying or removing a compose attachment, shown to the user once.
 */
enum class AttachmentState {
    NO_ERROR,
    ADDED_SILENT,
    ATTACHMENT_SIZE_LIMIT_EXCEEDED,
    ERROR_DOWNLOAD,
    ERROR_DELETE,
    ALREADY_EXISTS,
    ALREADY_EXCEEDS_MAX_SPACE,
    FILE_NOT_FOUND,
    SURREPTITIOUS_FILE_FORMAT,
    COPYING_ERROR,
    LOCAL_STORE_ERROR,
}
