/*
 * Prepares a camera capture target: on the IO dispatcher it clears the photo upload directory,
 * creates a timestamped file and turns it into a content URI. On success it stores the file and
 * emits a launch event with the URI; on failure it only logs.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.core.content.FileProvider
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

internal suspend fun TimelineScreenViewModel.preparePhoto() {
    // A timeout counts as a failure, any other cancellation is passed on
    val result = try {
        Result.success(withContext(ioDispatcher) {
            FileUtils.cleanPhotoUploadDir()
            val timestamp = System.currentTimeMillis()
            val file = FileUtils.createPhotoUploadFile(timestamp)

            // getUriForFile throws if the authority or file path is not set up for the provider,
            // and that ends in the Throwable branch.
            val uri = FileProvider.getUriForFile(
                hostApi.application,
                "${hostApi.application.packageName}.fileprovider",
                file
            )

            file to uri
        })
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // The file is stored before the event is emitted, so whoever handles LaunchTakePhoto already
    // finds it in pendingPhotoFile.
    result.onSuccess { (file, uri) ->
        pendingPhotoFile = file
        _events.emit(TimelineScreen.Event.LaunchTakePhoto(uri))
    }.onFailure {
        Timber.e(it, "Could not create photo upload file")
    }
}
