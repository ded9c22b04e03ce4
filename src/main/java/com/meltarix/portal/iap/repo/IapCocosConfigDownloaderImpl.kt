/*
 * Downloads the cocos configuration on the I/O context by turning two callback-based APIs into
 * suspending calls. download first runs the provider's config command and waits for its callback,
 * then asks the config updater for a forced update and returns only that outcome. Each bridge maps
 * onComplete to a success and onFailure to a failure, using an IllegalStateException when the
 * reported error is null.
 */
package com.meltarix.portal.iap.repo

import com.meltarix.portal.android.inapppurchase.repository.IapCocosConfigDownloader
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.cocosconfig.DownloadCallback
import com.meltarix.portal.cocosconfig.DownloadCocosConfigCommand
import com.meltarix.portal.commands.CocosCommandProvider
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
class IapCocosConfigDownloaderImpl(
    private val cocosCommandProvider: CocosCommandProvider,
    private val configUpdater: ConfigUpdater,
    private val ioDispatcher: CoroutineContext
) : IapCocosConfigDownloader {
    override suspend fun download(): Result<Unit> = withContext(ioDispatcher) {
        val configCommand = cocosCommandProvider.cocosConfigCommand
        // The result of the command is not checked; the config update runs either way
        command(configCommand)
        // The update's Result is returned as is, except that a CancellationException inside it is
        // rethrown so cancellation reaches the caller instead of being stored as a failure.
        configUpdater.updateConfigAsync().onFailure { error ->
            if (error is CancellationException) throw error // Don't swallow CancellationExceptions
        }
    }

    private suspend fun command(command: DownloadCocosConfigCommand): Result<Unit> {
        // No cancellation handler is registered, so cancelling the caller does not stop the
        // running command.
        return suspendCancellableCoroutine { continuation ->
            val callback = object: DownloadCallback {
                override fun onComplete() {
                    continuation.resume(Result.success(Unit))
                }

                override fun onFailure(error: Throwable?) {
                    continuation.resume(
                        Result.failure(error ?: IllegalStateException("Downloading cocos config failed"))
                    )
                }
            }
            command.doCommand(callback)
        }
    }

    /**
     * download calls this without an argument, so every update it triggers passes forceDownload as
     * true.
     */
    private suspend fun ConfigUpdater.updateConfigAsync(
        forceDownload: Boolean = true
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->
        val callback = object: DownloadCallback {
            override fun onComplete() {
                continuation.resume(Result.success(Unit))
            }

            override fun onFailure(error: Throwable?) {
                continuation.resume(
                    Result.failure(error ?: IllegalStateException("Updating cocos config failed"))
                )
            }
        }
        updateConfig(forceDownload, callback)
    }
}
