/*
 * Wraps the source selector as an RxJava Function for flatMap, so the pipeline subscribes to
 * whichever Single the selector picks. accept calls the selector too but ignores the returned
 * source.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class QuoteMailLoaderSourceAdapter (
    private val function: QuoteMailLoaderSourceSelector

    ) : Consumer<MailEntity>,
        Function<MailEntity, SingleSource<MailEntity>> {

    override fun accept(mailEntity: MailEntity) {
        val it = mailEntity
        function.invoke(it)
    }

    override fun apply(mailEntity: MailEntity): SingleSource<MailEntity> {
        val it = mailEntity
        return function.invoke(it)
    }
}
