package com.meltarix.portal.mailview.model

/**
 * The save-to-file icon of an attachment row: idle, saving, saved or failed.
 */
enum class MailViewSaveToFileIconState {
    NORMAL,
    DOWNLOADING,
    SUCCESS,
    ERROR,
}
