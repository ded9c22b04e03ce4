/*
 * Turns a composed mail into a pending outbox record. It decides whether the text is HTML, saves
 * the body through the body persister, builds a plain-text excerpt, and links the record to a
 * quoted mail as a forward or an answer.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.util.Patterns

import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.helper.HtmlMailBuilder
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

import java.util.Date
import java.util.UUID

import kotlin.text.RegexOption

import org.jsoup.parser.Parser

class RestMailEntityCreator(
    val bodyPersister: MailBodyPersister,
    val webUrlPattern: WebUrlPattern,
    val outboxRepresentationConverter: OutboxRepresentationConverter
) {
    fun createOutboxRepresentation(
        composeMailRepresentation: ComposeMailRepresentation, quotedMail: QuotedMail?
    ): OutboxMailRepresentation {
        val composeMail = composeMailRepresentation.composeMailData
        val text = composeMailRepresentation.composeMailBody
        // A quoted mail always forces HTML. Otherwise one leading div, one trailing div and every
        // br are removed, and the rest counts as HTML if it holds any tag or the original text
        // holds a web URL. For example "<div>hi</div>" becomes "hi" and stays plain, while
        // "<div><b>hi</b></div>" keeps a bold tag and is HTML.
        val isHtml: Boolean = if (quotedMail != null)
            true
        else
        {
            val plainText = text.removePrefix("<div>").removeSuffix("</div>").replace("<br>", "")
            Regex(
                ".*\\<[^>]+>.*",
                setOf(RegexOption.MULTILINE, RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
            ).matches(plainText)
                    || Patterns.WEB_URL.matcher(text).find()
        }
        val bodyLoaderString: String
        if (isHtml) {
            val htmlBuilder = HtmlMailBuilder()
            htmlBuilder.text = text
            htmlBuilder.shouldEncodeAndLinkify = true
            bodyLoaderString = htmlBuilder.build()
        }
        else {
            // Plain text is parsed by jsoup, and wholeText keeps its whitespace and line breaks
            // while dropping the remaining wrapper markup.
            bodyLoaderString = Parser.parse(text, "")
                .wholeText()
        }

        val body = bodyPersister.saveBody(composeMail.accountId, bodyLoaderString)
        val excerpt = Parser.parse(text.trim(), "").text()
        // Only the id that matches the quoted action is set and the other stays null; without a
        // quoted mail both are null.
        val forward = if (quotedMail == null || quotedMail.action != QuotedMailAction.FORWARDED) null else quotedMail.trinityMailId
        val answer = if (quotedMail == null || quotedMail.action != QuotedMailAction.ANSWERED) null else quotedMail.trinityMailId
        val fromIdentity = composeMailRepresentation.fromIdentity
        // A null from the address parser becomes an empty sender address.
        val senderAddress = outboxRepresentationConverter.addressParser.parseToString(fromIdentity.address, fromIdentity.name) ?: ""

        // The id starts at 0 and the state at PENDING with the current time. The excerpt keeps
        // indices 0 through min(length - 1, 500), so an 800-character text yields 501 characters.
        // Every call gets a fresh random UUID.
        return OutboxMailRepresentation(
            0L,
            composeMail.accountId,
            Date(System.currentTimeMillis()),
            OutboxSyncState.PENDING,
            body.toString(),
            composeMailRepresentation.subject,
            fromIdentity.name,
            senderAddress,
            excerpt.substring(excerpt.indices.first..(excerpt.length - 1).coerceAtMost(500)),
            composeMailRepresentation.toAddresses,
            composeMailRepresentation.carbonCopyAddresses,
            composeMailRepresentation.blindCarbonCopyAddresses,
            OutboxMailPriority.fromInt(composeMailRepresentation.priorityCompose.priority.toInt()),
            composeMailRepresentation.readReceiptEnabled,
            false,
            forward,
            answer,
            isHtml,
            UUID.randomUUID().toString()
        )
    }
}
