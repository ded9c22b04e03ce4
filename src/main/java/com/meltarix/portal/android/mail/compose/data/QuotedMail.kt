/*
 * Describes a quoted mail by its optional id, trinityMailId and HTML content, plus a required
 * quote action.
 */
package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent

data class QuotedMail(
    val id: Long?,
    val trinityMailId: String?,
    val content: InsertableHtmlContent?,
    val action: QuotedMailAction
)
