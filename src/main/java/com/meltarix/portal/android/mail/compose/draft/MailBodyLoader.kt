/*
 * Asks the compose module plugin to download a mail's body and, if it reports success, reads the
 * updated mail row back from the local database. A reported failure becomes a
 * BodyDownloadException error on the returned Single.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.ComposeModule
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@Reusable
class MailBodyLoader @Inject constructor(
    private val mailDatabase: MailDatabase,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) {

    fun loadMailBody(mailId: Long): Single<MailEntity> {
        return composeModulePlugin.downloadBody(mailId)
            .singleOrError()
            .map {
                if (!it) {
                    throw BodyDownloadException("Downloading the body to quote from remote failed")
                }
                // The DAO read is suspending, so runBlocking blocks the emitting thread until the
                // row is loaded.
                return@map runBlocking(Dispatchers.IO) {
                    mailDatabase.mailDao().getMail(mailId)
                }
            }
    }
}
