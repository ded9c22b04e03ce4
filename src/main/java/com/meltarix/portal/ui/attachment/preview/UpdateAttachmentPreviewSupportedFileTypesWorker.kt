/*
 * Fetches, in the background, the list of file types the attachment preview can show and stores it
 * in the attachment repository's file-type preferences. doWork runs on the IO dispatcher, takes
 * the default account's mail communicator, and sends a SupportedFileTypesCallable through the
 * blocking network executor with the viewer service's OAuth scope provider. A successful response
 * with a body is saved as a string set. Other responses ask WorkManager to retry, and exceptions
 * end in failure. Both entry points leave a crash-reporting breadcrumb first.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.model.SupportedFileTypesResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.SupportedFileTypesCallable
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A worker to get the list of file types supported by the attachment preview.
 */
class UpdateAttachmentPreviewSupportedFileTypesWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    context, workerParams
) {
    /**
     * The three dependencies are pulled from the application component when the worker is
     * constructed. That component must already be a LiveApplicationComponentImpl by then, or the
     * cast throws.
     */
    private val preferences: Preferences =
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).providePreferencesProvider.get()
    private val mailCommunicatorProvider: MailCommunicatorProvider =
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).provideMailCommunicatorProvider.get()
    private val attachmentRepository: AttachmentRepository =
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).provideAttachmentRepositoryProvider.get()

    companion object {
        // Key under which the supported types are stored as a string set; readers of
        // fileTypeSharedPreferences must use the same key.
        const val KEY_SHARED_PREFERENCES_FILETYPE_WHITELIST = "type_list"
    }

    /**
     * The IO dispatcher is used because the network call below blocks the thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Starts as failure, so a null default account skips the block and the worker reports
        // failure.
        var result: Result = Result.failure()
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).crashManager
            .addBreadcrumb(
                GenericBreadcrumb(
                    message = "Running the: UpdateAttachmentPreviewSupportedFileTypesWorker",
                    category = "Worker"
                )
            )

        try {
            preferences.defaultAccount?.let { account ->
                val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid)
                // A missing viewer service throws here, and the catch below turns it into failure
                // rather than retry.
                val service = mailCommunicator.services[OpenOfficeViewerRestInterface::class.java]
                    ?: throw ServiceNotInitializedException(OpenOfficeViewerRestInterface::class.java)
                val response = mailCommunicator.executeNetworkCallableBlocking(
                    SupportedFileTypesCallable(mailCommunicator),
                    OpenOfficeViewerRestInterface::class.java,
                    service.oAuthScopeProvider
                )
                val body = response.body() as SupportedFileTypesResponse?
                result = if (response.raw().isSuccessful && body != null) {
                    Timber.v("Got supported file types: %s", body)
                    val suppTypes = body.supportedFileTypes
                    // toSet drops duplicate entries, and apply replaces any earlier set in memory
                    // at once while writing to disk asynchronously.
                    attachmentRepository.fileTypeSharedPreferences.edit()
                        .putStringSet(KEY_SHARED_PREFERENCES_FILETYPE_WHITELIST, suppTypes.toSet())
                        .apply()
                    Result.success()
                } else {
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error updating the supported file types.")
            result = Result.failure()
        }
        result
    }

    /**
     * Only adds a breadcrumb and returns the CoroutineWorker default.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).crashManager
            .addBreadcrumb(
                GenericBreadcrumb(
                    message = "getForegroundInfo() for: UpdateAttachmentPreviewSupportedFileTypesWorker",
                    category = "Worker"
                )
            )
        return super.getForegroundInfo()
    }
}
