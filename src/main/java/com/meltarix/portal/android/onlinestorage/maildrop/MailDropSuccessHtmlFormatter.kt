/*
 * Function object that turns a successful mail drop upload state into an HTML paragraph. The
 * paragraph holds the file name, the size and a link labelled from a string resource.
 */
package com.meltarix.portal.android.onlinestorage.maildrop

import android.text.TextUtils
import com.meltarix.portal.android.maildrop.MailDropUploadState
import com.meltarix.portal.android.onlinestorage.module.R

class MailDropSuccessHtmlFormatter(
    private val parser: MailDropHtmlContentParserImpl
) : (MailDropUploadState.Success) -> String {

    override fun invoke(state: MailDropUploadState.Success): String {
        val fileName = htmlEncode(state.fileName)
        val fileSize = htmlEncode(state.fileSize)
        val sharedLink = htmlEncode(state.sharableUrl)
        // Every value, including the resource label, is escaped before it goes into the markup, so
        // characters such as < or " cannot change the tags.
        val sharedLabel = htmlEncode(parser.context.getString(R.string.cloud_maildrop_sharable_link))

        return """
            <p>
            $fileName ($fileSize)<br>
            <a href="$sharedLink">$sharedLabel</a>
            </p>
        """.trimIndent()
    }

    /**
     * For a null value, Kotlin's toString gives the text "null", so a missing field appears as
     * that word.
     */
    private fun htmlEncode(value: Any?): String = TextUtils.htmlEncode(value.toString())
}
