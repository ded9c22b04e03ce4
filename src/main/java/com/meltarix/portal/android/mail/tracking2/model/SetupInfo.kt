/*
 * Carries a login reason and an account count as additional tracking info, with value-based
 * equality written by hand.
 */
package com.meltarix.portal.android.mail.tracking2.model

/**
 * Optional component info data class
 * @property loginReason
 * @property accountCount
 */
class SetupInfo : AdditionalTracking2Info {
    private val loginReason: String? = null
    private val accountCount: String? = null

    /**
     * Equal only when both fields match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SetupInfo -> false
        else -> {
            loginReason == other.loginReason &&
                    accountCount == other.accountCount
        }
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so with both fields null the result is 31 * 0 + 0 = 0.
        var result = loginReason?.hashCode() ?: 0
        result = 31 * result + (accountCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetupInfo(loginReason=$loginReason, accountCount=$accountCount)"
    }
}
