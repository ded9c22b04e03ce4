/*
 * Wraps the quoted-mail factory as an RxJava Function so it can be passed to map. apply returns
 * the factory's QuotedMail, while accept runs the same factory and drops the result.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.QuotedMail

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class QuoteMailLoaderQuotedMailAdapter(
    private val function: QuoteMailLoaderQuotedMailFactory
) : Consumer<MailEntity>,
    Function<MailEntity,QuotedMail>
{

    override fun accept(mailEntity: MailEntity)
    {
        val it = mailEntity
        function.invoke(it)
    }

    override fun apply(mailEntity: MailEntity): QuotedMail
    {
        val it = mailEntity
        return function.invoke(it)
    }

}
