/*
 * Event raised when sending of one outbox mail starts, identifying that mail by outboxMailId and
 * carrying a snackbar duration. Equality, hashing and toString are written out by hand over all
 * five values, so two events with the same fields compare equal.
 */
package com.meltarix.portal.android.mail.outboxsync.event

import androidx.compose.material3.SnackbarDuration

class MailSendingStartedEvent(
    override val message: Int,
    override val accountId: Long,
    val outboxMailId: Long
) : MailSendingEvent(message, accountId) {
    override val isAccountIndependent = true
    /**
     * Set to SnackbarDuration.Short in every instance, so this field never makes two events of
     * this class differ.
     */
    val undoDuration: SnackbarDuration? = SnackbarDuration.Short

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailSendingStartedEvent) return false
        return accountId == other.accountId && message == other.message &&
            isAccountIndependent == other.isAccountIndependent && outboxMailId == other.outboxMailId &&
            undoDuration == other.undoDuration
    }

    /**
     * Starts from the accountId hash and folds in the same fields that equals compares,
     * multiplying by 31 at each step, so equal events hash alike; a null duration would add 0.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = result * 31 + message
        result = result * 31 + isAccountIndependent.hashCode()
        result = result * 31 + outboxMailId.hashCode()
        return result * 31 + (undoDuration?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "MailSendingStartedEvent(accountId=$accountId, message=$message, " +
            "isAccountIndependent=$isAccountIndependent, outboxMailId=$outboxMailId, undoDuration=$undoDuration)"
    }
}
