package com.meltarix.portal.android.mail.compose.data

/**
 * The field that gets the focus when a draft is opened.
 */
enum class DraftFocusPosition {
    ON_TO,
    ON_SUBJECT,
    ON_BODY,
}
