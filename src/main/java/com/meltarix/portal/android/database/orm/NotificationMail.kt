/*
 * Holds the id, subject and sender text of one mail as a read-only value, with hand-written
 * equality, hashing and text form over those three fields.
 */
package com.meltarix.portal.android.database.orm

class NotificationMail(
    val id: Long,
    val subject: String?,
    val from: String?
) {
    /**
     * Two nulls in subject or from count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationMail) return false
        val that: NotificationMail = other
        if (id != that.id) return false
        if (subject != that.subject) return false
        if (from != that.from) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null subject or sender adds 0 to the running hash. For example, id 5 with both null
        // gives ((5·31)+0)·31+0 = 4805.
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationMail(id=" + id +
            ", subject=" + subject +
            ", from=" + from +
            ")"
    }
}
