/*
 * Makes sure a mail's body is available locally: download asks shouldDownloadBody, which checks
 * the repository and the body file on disk, then runs the body download command only when online,
 * waiting at most ten seconds.
 */
package com.meltarix.portal.ui.maildetails

import android.net.Uri
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.commands.mail.CommandFactory
import java.io.File
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.rx2.awaitSingle
import timber.log.Timber

class MailBodyDownloader(
    val commandFactory: CommandFactory,
    val connectivityManagerWrapper: ConnectivityManagerWrapper,
    val mailRepository: MailRepository
) {
    suspend fun download(mailId: Long): Boolean {
        if (!shouldDownloadBody(mailId)) {
            Timber.d("MailId: $mailId body already downloaded")
            // A true result means the body counts as usable, which also covers missing or
            // non-email mails, because shouldDownloadBody returns false for them.
            return true
        }
        Timber.i("MailId: $mailId downloading body")
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            // On timeout, withTimeoutOrNull yields null, which the elvis operator turns into false
            // rather than an exception.
            return withTimeoutOrNull(10000L) {
                commandFactory.createBodyDownloadCommand(mailId).awaitSingle()
            } ?: false
        } else {
            // Being offline is reported by throwing, unlike a timeout, so callers must catch this.
            throw NoNetworkCommandException("Body couldn't downloaded due to no network.", false)
        }
    }

    suspend fun shouldDownloadBody(mailId: Long): Boolean {
        val mail = mailRepository.getMail(mailId) ?: return false

        if (!"email".equals(mail.mailType, ignoreCase = true)) {
            return false
        }

        val localBodyUri = mail.localBodyUri ?: return true

        val localBodyPath = Uri.parse(localBodyUri).path
        // A URI with a null path, or a file that no longer exists, falls through to true and
        // forces a re-download.
        if (localBodyPath != null && File(localBodyPath).exists()) {
            // Body file is present locally; reset body state 5 to 1
            if (mail.bodyDownloaded == 5) {
                mailRepository.updateMailBodyState(1, mailId)
            }
            return false
        }

        return true
    }
}
