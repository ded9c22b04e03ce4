package com.meltarix.portal.android.mail.maildrop.config

sealed interface MailDropEligible {
    /**
     * The mail eligible to be sent with maildrop.
     * @param canSendAsAttachment true if the mail size is below the account's max mail size in digital storage and can be sent as attachment, false if it must be sent via maildrop because it exceeds the max mail size in digital storage.
     */
    data class Eligible(val canSendAsAttachment: Boolean) : MailDropEligible
    /**
     * Returned when any check fails, including a null or empty account UUID.
     */
    data object NotEligible : MailDropEligible
}
