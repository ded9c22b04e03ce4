/*
 * Builds a mail filter condition from required tags, excluded tags and an optional flagged state,
 * and renders it as comma-joined mail.attribute clauses.
 */
package com.meltarix.portal.network.requests

import com.meltarix.portal.android.mail.mailsync.response.SmartInboxTag

open class Condition(
    val tags: Set<SmartInboxTag> = emptySet(),
    val withoutTags: Set<SmartInboxTag> = emptySet(),
    val isFlagged: Boolean? = null,
) {

    object Empty : Condition()

    override fun toString(): String = toStringList().commaSeparated()

    /**
     * A clause is added only when its field is set. For example, tags with values a and b plus
     * isFlagged=false give "mail.attribute.tag:a,b" and "mail.attribute.isFlagged:false".
     */
    fun toStringList(): List<String> = mutableListOf<String>().apply {
        if (tags.isNotEmpty()) {
            add("mail.attribute.tag:${tags.commaSeparated { it.value }}")
        }
        if (withoutTags.isNotEmpty()) {
            add("mail.attribute.without-tag:${withoutTags.commaSeparated { it.value }}")
        }
        if (isFlagged != null) {
            add("mail.attribute.isFlagged:$isFlagged")
        }
    }

    private fun <T> Iterable<T>.commaSeparated(transform: ((T) -> CharSequence)? = null): String =
        joinToString(separator = ",", transform = transform)
}
