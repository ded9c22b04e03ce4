/*
 * Derives display strings for reply-to, sender, subject and recipients from a message header,
 * falling back when fields are missing or empty.
 */
package com.meltarix.portal.android.mail.mailsync.data

import android.content.Context

import com.meltarix.portal.android.mail.mailsync.R
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse

internal class MessageDataExtractor(
    private val context: Context,
    private val message: RestMessageHeaderResponse
) {

    fun extractReplyTo(): String {
        return (message.mailHeader.replyTo?.ifEmpty { null })?.toAddress()?.toString() ?: ""
    }

    fun extractSender(): String {
        // Uses the Address's non-empty personal part, else its address; a missing or empty from
        // header gives the localized no-sender string.
        return message.mailHeader.from?.ifEmpty { null }?.toAddress()?.run { personal?.ifEmpty { null } ?: address }
            ?: context.getString(R.string.general_no_sender)
    }

    private fun String.toAddress(): Address = Address(this)

    fun extractSubject(): String {
        // Trims characters up to space, control characters included, then keeps at most 512
        // characters.
        return message.mailHeader.subject?.trim { it <= ' ' }?.take(512) ?: ""
    }

    companion object {
        @JvmStatic
        fun getStringifiedRecipients(list: List<String>?) = list?.mapTo(mutableListOf()) { Address(it) }
            ?.ifEmpty { null }?.joinToString(", ") { it.toString() }
            ?: ""
    }
}
