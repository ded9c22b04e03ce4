/*
 * Maps each read-state choice to the string sent as the q.unread.eq query value.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

enum class UnreadFilter(val value: String) {
    ALL("all"),
    READ("read"),
    UNREAD("unread")
}
