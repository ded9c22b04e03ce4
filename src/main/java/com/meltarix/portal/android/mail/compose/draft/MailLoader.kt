/*
 * Loads a mail row and makes sure its body is available: when bodyUri is null, MailBodyLoader
 * downloads the body and re-reads the row. The chain subscribes on the Rx IO scheduler, which
 * keeps the first database read off the caller's thread.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import dagger.Reusable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@Reusable
class MailLoader @Inject constructor(
    private val mailDatabase: MailDatabase,
    private val mailBodyLoader: MailBodyLoader
) {

    fun loadMailEntity(mailId: Long): Single<MailEntity> {
        // runBlocking has no dispatcher here, so the suspending DAO call runs on the IO scheduler
        // thread.
        return Single.fromCallable { runBlocking { mailDatabase.mailDao().getMail(mailId) } }
            .flatMap { entity ->
                // Download the body first when it is not stored locally yet
                if (entity.bodyUri != null) {
                    Single.fromCallable { entity }
                } else {
                    mailBodyLoader.loadMailBody(mailId)
                }
            }
            .subscribeOn(Schedulers.io())
    }
}
