/*
 * toString inserts userContent into quotedContent at headerInsertionPoint, reads out the result,
 * then deletes the inserted span, so quotedContent returns to its prior state.
 */
package com.meltarix.portal.android.mail.compose.helper

class InsertableHtmlContent {
    var headerInsertionPoint = 0
    var footerInsertionPoint = 0
    var quotedContent = StringBuilder()

    val userContent = StringBuilder()
    override fun toString(): String {
        val html =
            quotedContent.insert(headerInsertionPoint, userContent.toString()).toString()
        quotedContent.delete(headerInsertionPoint, headerInsertionPoint + userContent.length)
        return html
    }
}
