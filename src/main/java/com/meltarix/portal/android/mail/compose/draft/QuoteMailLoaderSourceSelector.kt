/*
 * Picks where the body to be quoted comes from. An entity whose body file exists is passed
 * straight on. Any other entity, including one with no body URI, is replaced by the mail body
 * loader's source for the same mailId.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity

import io.reactivex.Single
import io.reactivex.SingleSource

internal class QuoteMailLoaderSourceSelector(
    private val loader: QuoteMailLoader,
    private val mailId: Long
) : (MailEntity) -> SingleSource<MailEntity>
{

    override fun invoke(mailEntity: MailEntity): SingleSource<MailEntity>
    {
        val quotedMail = mailEntity
        val bodyUri = quotedMail.bodyUri
        val file = if (bodyUri != null) {
            java.io.File(java.net.URI.create(bodyUri.replace("file:///", "file:" + "/")))
        } else {
            null
        }

        // Use the stored body file if it exists, otherwise load the body
        if (file != null && file.exists()) {
            return Single.fromCallable { quotedMail }
        } else {
            return loader.mailBodyLoader.loadMailBody(mailId)
        }
    }

}
