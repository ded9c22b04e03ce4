package com.meltarix.portal.android.mail.compose.helper

/**
 * Defines validation results for the compose fields.
 */
enum class RecipientsValidation {
    /**
     * ERROR_TO, ERROR_CC and ERROR_BCC name the field that failed.
     */
    VALID, EMPTY_RECIPIENTS, ERROR_TO, ERROR_CC, ERROR_BCC
}
