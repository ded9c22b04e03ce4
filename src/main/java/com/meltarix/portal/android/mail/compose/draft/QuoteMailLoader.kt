/*
 * Builds the quoted part of a reply or forward from a stored mail. loadQuoteMailData chains three
 * steps in one Single. A callable reads the mail row. A selector keeps that row when its body file
 * exists on disk, and otherwise switches to the mail body loader. A factory then turns the
 * resulting entity into a QuotedMail with an HTML quote block. The collaborators are public
 * properties because the helper classes read them back through their loader reference.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter
import com.meltarix.portal.android.mail.compose.helper.StringProvider

import io.reactivex.Single

class QuoteMailLoader(
    val mailDatabase: MailDatabase,
    val webUrlPattern: WebUrlPattern,
    val stringProvider: StringProvider,
    val dateTimeFormatter: DateTimeFormatter,
    val mailBodyLoader: MailBodyLoader
) {
        /**
         * Nothing runs until subscription, so the database read, body loading and HTML assembly
         * all happen on the scheduler the caller subscribes on.
         */
        internal fun loadQuoteMailData(quotedMailAction: QuotedMailAction, mailId: Long): Single<QuotedMail> {

            return Single.fromCallable(getEntityCallable(mailId))
                    .flatMap(QuoteMailLoaderSourceAdapter(QuoteMailLoaderSourceSelector(this, mailId)))
                    .map(QuoteMailLoaderQuotedMailAdapter(QuoteMailLoaderQuotedMailFactory(this, mailId, quotedMailAction)))
        }

    /** Quotes [mailEntity] with [body] in place of its stored body file. */
    fun quoteMail(mailEntity: MailEntity, mailId: Long, quotedMailAction: QuotedMailAction, body: String): QuotedMail =
        QuoteMailLoaderQuotedMailFactory(this, mailId, quotedMailAction, body)(mailEntity)

    private fun getEntityCallable(mailId: Long): QuoteMailLoaderEntityCallable {

        return QuoteMailLoaderEntityCallable(this, mailId)
    }
}
