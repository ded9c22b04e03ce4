/*
 * Maps each attachment choice to the string sent as the q.attachments.eq query value.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

enum class AttachmentsFilter(val value: String) {
    ALL("all"),
    ATTACHMENT("attachment"),
    NO_ATTACHMENT("no_attachment")
}
