/*
 * Turns a mail entity into a QuotedMail whose content is the mail's HTML body with a reply header
 * and blockquote wrapped into it. The body is the explicit body argument or, if there is none, the
 * UTF-8 text of the file at bodyUri. Opening html, head and body patterns fix where the header
 * goes, and missing structure is added. Closing patterns on the rebuilt text then fix where the
 * blockquote ends, and both points stay recorded on the returned InsertableHtmlContent.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.text.format.DateFormat

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.helper.HtmlMailBuilder
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.helper.InsertionHelper

import java.io.FileInputStream

import kotlin.text.Charsets

import org.apache.commons.io.IOUtils

internal class QuoteMailLoaderQuotedMailFactory(
    private val loader: QuoteMailLoader,
    private val mailId: Long,
    private val action: QuotedMailAction,
    // A body already at hand (a decrypted PGP body) is quoted instead of the stored body file.
    private val body: String? = null,
) : (MailEntity) -> QuotedMail
{

    override fun invoke(mailEntity: MailEntity): QuotedMail
    {
        val quotedMail = mailEntity
        val internalDate = quotedMail.internalDate
        val bodyUri = quotedMail.bodyUri
        val file = if (bodyUri != null) {
            // The triple-slash file prefix is rewritten to the single-slash form before
            // URI.create, so both spellings name the same local file.
            java.io.File(java.net.URI.create(bodyUri.replace("file:///", "file:" + "/")))
        } else {
            null
        }
        // An explicit body wins, so the file is opened only when no body was passed in.
        val quotedBody = body ?: FileInputStream(file).use { IOUtils.toString(it, Charsets.UTF_8) }
        // Every occurrence of this relative path segment is removed, not just a leading one, and
        // the rest becomes the remote id.
        val remoteId =
            quotedMail
                .remoteMailUid
                .replace("../../Mail/", "")
        val context = loader.dateTimeFormatter.context
        val content = with(InsertableHtmlContent()) {

            // Trim whitespace from both ends of the body
            var startCursor = 0
            // The loop walks startCursor forward over characters whose code is at or below a
            // space, then after the first other character walks endCursor back; for "  ab \n" it
            // stops at start 2 and end 3, giving "ab".
            var endCursor = quotedBody.length - 1
            var encounteredNonWhiteSpace = false
            while (startCursor <= endCursor) {
                val testCursor = if (encounteredNonWhiteSpace) endCursor else startCursor
                val isWhiteSpace =
                    quotedBody.get(testCursor).toInt() <= ' '.toInt()
                if (encounteredNonWhiteSpace) {
                    if (!isWhiteSpace) {
                        break
                    }
                    endCursor--
                } else {
                    if (!isWhiteSpace) {
                        encounteredNonWhiteSpace = true
                    } else {
                        startCursor++
                    }
                }
            }
            val text = quotedBody.subSequence(
                startCursor,
                endCursor + 1
            ).toString()
            // Insertion points are set only for a body with non-whitespace content, and the
            // patterns run on the untrimmed body so their offsets fit quotedContent.
            if ("" != text) {
                val charSetHead = "<head><meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"></head>"
                val htmlStart = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n<html>"

                val matcherHtml =
                    InsertionHelper.FIND_INSERTION_POINT_HTML
                        .matcher(quotedBody)
                // matches() tests the whole body against the pattern, and on success the end of
                // group 1 becomes the header position.
                val hasHtmlTag = matcherHtml.matches()

                val matcherHead =
                    InsertionHelper.FIND_INSERTION_POINT_HEAD
                        .matcher(quotedBody)
                val hasHeadTag = matcherHead.matches()

                val matcherBody =
                    InsertionHelper.FIND_INSERTION_POINT_BODY
                        .matcher(quotedBody)
                val hasBodyTag = matcherBody.matches()

                timber.log.Timber.d("Open: hasHtmlTag:$hasHtmlTag hasHeadTag:$hasHeadTag hasBodyTag:$hasBodyTag")
                // The first match wins: after a body tag, else after a head tag, else after an
                // html tag with a charset head inserted, else the body is wrapped in a new html
                // document.
                if (hasBodyTag) {

                    // Insert extra information into current body structure.
                    quotedContent = StringBuilder(quotedBody)
                    headerInsertionPoint = matcherBody.end(1)
                } else if (hasHeadTag) {
                    quotedContent = StringBuilder(quotedBody)
                    headerInsertionPoint = matcherHead.end(1)
                } else if (hasHtmlTag) {
                    quotedContent = StringBuilder(quotedBody)
                    quotedContent.insert(
                        matcherHtml.end(1),
                        charSetHead
                    )
                    // The header goes after the inserted head, so the head's length is added to
                    // the html match end.
                    headerInsertionPoint = matcherHtml.end(1) + charSetHead.length
                } else {

                    // This is a totally broken body structure
                    // We need to convert the body
                    // We need to create a head and a html tag
                    quotedContent = StringBuilder(quotedBody)
                    // Inserting at 0 twice puts htmlStart before charSetHead, so the header point
                    // is the sum of both lengths.
                    quotedContent.insert(0, charSetHead)
                    quotedContent.insert(0, htmlStart)
                    quotedContent.append("</html>")
                    headerInsertionPoint =
                        htmlStart.length + charSetHead.length
                }

                //Find end insertion point
                val matcherHtmlEnd =
                    InsertionHelper.FIND_INSERTION_POINT_HTML_END
                        .matcher(quotedContent.toString())
                // The closing patterns run on the rebuilt content, so their offsets already
                // include any inserted prefix and the added closing html tag can be found.
                val hasHtmlEndTag = matcherHtmlEnd.matches()
                val matcherBodyEnd =
                    InsertionHelper.FIND_INSERTION_POINT_BODY_END
                        .matcher(quotedContent.toString())
                val hasBodyEndTag = matcherBodyEnd.matches()
                timber.log.Timber.d("Close: hasHtmlEndTag:$hasHtmlEndTag hasBodyEndTag:$hasBodyEndTag")
                // The blockquote closes before a closing body tag, else before a closing html tag,
                // else at the very end of the content.
                if (hasBodyEndTag) {
                    footerInsertionPoint = matcherBodyEnd.start(1)
                } else if (hasHtmlEndTag) {
                    footerInsertionPoint = matcherHtmlEnd.start(1)
                } else {
                    footerInsertionPoint = quotedContent.toString().length
                }
            }

            val builder = StringBuilder(512)
                builder.append("<div class=\"mail_android_quote\" style=\"line-height: 1\"><br>")
            val sentDate =
                (DateFormat.getDateFormat(context)
                    .format(internalDate)).toString() + ", " + (DateFormat.getTimeFormat(
                        context
                    )
                        .format(internalDate)).toString()
            val sender = quotedMail.from
            // A trailing newline is stripped from the header format, which is then filled with the
            // locale date and time, joined by a comma, and the sender.
            val header = String.format(
                loader.stringProvider.context.getString(R.string.compose_reply_header_fmt)
                    .replace("\n$".toRegex(), ""),
                sentDate,
                sender
            )
            val htmlBuilder = HtmlMailBuilder()
            htmlBuilder.text = header
            htmlBuilder.shouldEncodeAndLinkify = false
            builder.append(htmlBuilder.build())
            builder.append("<blockquote class=\"gmail_quote\" " + "style=\"margin: 0.8ex 0pt 0pt 0.8ex;" + " border-left: 1px solid rgb(204, 204, 204);" + " padding-left: 1ex;\">\n")
            val RFQuotyInformationString = builder.toString()
            // The header goes in first, and the footer offset was computed before it, so the
            // footer offset is shifted by the header's length; this needs the header point to lie
            // before the footer point.
            quotedContent.insert(headerInsertionPoint, RFQuotyInformationString)
            footerInsertionPoint += RFQuotyInformationString.length
            quotedContent.insert(footerInsertionPoint, "</blockquote></div>")
            footerInsertionPoint += "</blockquote></div>".length
            this
        }

        return QuotedMail(mailId, remoteId, content, action)
    }

}
