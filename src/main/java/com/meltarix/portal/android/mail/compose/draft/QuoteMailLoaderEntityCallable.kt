/*
 * Reads one mail row for Single.fromCallable from a suspending DAO. runBlocking holds the
 * subscribing thread until the query returns, and a missing row makes the !! throw, which the
 * Single emits as its error.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity

import java.util.concurrent.Callable

import kotlinx.coroutines.runBlocking

internal class QuoteMailLoaderEntityCallable(
    private val loader: QuoteMailLoader,
    private val mailId: Long
) : Callable<MailEntity>
{

    override fun call(): MailEntity
    {
        return runBlocking { loader.mailDatabase.mailDao().getMail(mailId)!! }
    }

}
