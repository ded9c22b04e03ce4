/*
 * Event reporting whether sending a mail for an account succeeded. Equality, hashing and the
 * string form are written by hand over its four values, so two events with the same outcome for
 * the same account and message compare equal.
 */
package com.meltarix.portal.android.mail.outboxsync.event

class MailSentEvent(override val message: Int, override val accountId: Long, val isSuccess: Boolean) :
    MailSendingEvent(message, accountId) {
    override val isAccountIndependent = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailSentEvent) return false
        return accountId == other.accountId && message == other.message &&
            isAccountIndependent == other.isAccountIndependent && isSuccess == other.isSuccess
    }

    /**
     * Starts from the accountId hash and folds in message, isAccountIndependent and isSuccess with
     * multiplier 31, matching the fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = result * 31 + message
        result = result * 31 + isAccountIndependent.hashCode()
        return result * 31 + isSuccess.hashCode()
    }

    override fun toString(): String {
        return "MailSentEvent(accountId=$accountId, message=$message, " +
            "isAccountIndependent=$isAccountIndependent, isSuccess=$isSuccess)"
    }
}
