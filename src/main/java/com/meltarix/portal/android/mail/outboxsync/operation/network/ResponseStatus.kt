/*
 * Holds a backend reply. Equality and hash code both depend on code and status, so two instances
 * with the same pair compare equal and hash alike.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

/**
 * Holds the status and description provided by Backend service.
 */
class ResponseStatus(
    val code: Int,
    val status: String
) {
    override fun toString(): String {
        return "ResponseStatus(" +
                "code=$code, " +
                "status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseStatus) return false

        if (code != other.code) return false
        if (status != other.status) return false

        return true
    }

    /**
     * For example, code 2 gives 62 + status.hashCode().
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + status.hashCode()
        return result
    }
}
