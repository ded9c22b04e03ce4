/*
 * Holds an optional referrer and compares, hashes and prints instances by that one field.
 */
package com.meltarix.portal.android.mail.tracking2.model

class UserHttpRequest {
    private val referrer: String? = null

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UserHttpRequest -> false
        else -> {
            referrer == other.referrer
        }
    }

    override fun hashCode(): Int {
        // A null referrer hashes to 0, the same as any other instance whose referrer is null.
        return referrer?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UserHttpRequest(referrer=$referrer)"
    }
}
