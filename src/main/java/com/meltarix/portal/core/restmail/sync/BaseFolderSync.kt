package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.mail.mailsync.sync.SyncRun
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

internal suspend fun BaseFolderSync.processSyncRuns(channel: Channel<SyncRun>) {
    // This runs until the channel is closed, and a failing run is logged before the loop moves on
    // to the next one.
    for (run in channel) {
        try {
            Timber.d("Start sync for folder %s", run)
            syncFolderInternal(run.account, run.folderId)
            Timber.d("Finished sync for folder %s", run)
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine stops, instead of being logged as a sync
            // failure and moving on to the next run.
            if (exception is CancellationException) {
                throw exception
            }
            Timber.e(exception, "Error while Syncing:")
            // IOExceptions are not reported, because they usually indicate that a mailserver is unreachable.
            // Some of them are wrapped in RequestExceptions, so the cause is checked as well.
            val cause: Throwable = if (exception is RequestException) exception.cause ?: exception
            else exception

            // A RequestException without a cause is checked itself.
            if (cause !is IOException) {
                monitoring.sendEvent(
                    AppMonEvent.Error(
                        ErrorEventName("syncmails_failure"),
                        Collections.singletonMap("errtype", cause.javaClass.simpleName),
                        1
                    )
                )
            }
        }
    }
}
