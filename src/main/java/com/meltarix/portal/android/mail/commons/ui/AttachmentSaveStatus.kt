package com.meltarix.portal.android.mail.commons.ui

/** Outcome of saving an attachment. */
enum class AttachmentSaveStatus {
    SUCCESS,
    FAILURE
}
