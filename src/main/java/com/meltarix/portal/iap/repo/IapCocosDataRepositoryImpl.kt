/*
 * Downloads the IAP configuration on the I/O context and turns any exception into a failed Result,
 * reporting it to the crash manager first.
 */
package com.meltarix.portal.iap.repo

import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.repository.IapCocosDataRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class IapCocosDataRepositoryImpl(
    private val downloader: IapConfigurationDownloader,
    private val crashManager: CrashManager,
    private val ioDispatcher: CoroutineContext
) : IapCocosDataRepository {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun downloadCocosData(): Result<Unit> = withContext(ioDispatcher) {
        // The first onFailure rethrows cancellation, so only other errors reach the crash report,
        // and they are still returned to the caller.
        runCatching<Unit> {
            downloader.download()
        }.onFailure { e ->
            if (e is CancellationException) throw e // Don't swallow CancellationExceptions
        }.onFailure { e ->
            crashManager.submitHandledCrash(e, "Downloading IAP configuration failed", 1.0f)
        }
    }
}
