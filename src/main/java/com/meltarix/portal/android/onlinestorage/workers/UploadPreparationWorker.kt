/*
 * Turns picked or shared URIs into upload sources in a WorkManager job and offers each one to the
 * transfer queue. doWork reads the URIs, a parcel-marshalled AccountId and a parent key from the
 * Data that inputDataFor builds. URIs that ResourceHelper reports as conflicting are copied to
 * temporary files. When the input came from another app, the remaining URIs get a persistable read
 * grant or a temporary copy. Every resulting Source is collected in uploadSources before queueing,
 * so a cancelled run can remove pending items, delete temporary files and release grants.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.ContentResolver
import android.content.Context
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import timber.log.Timber

class UploadPreparationWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(
    context, workerParams
) {
    /**
     * These fields are set only when the DI component is ready; reading one before that throws, so
     * doWork checks readiness before it uses any of them.
     */
    lateinit var fileImportHelper: FileImportHelper
    lateinit var fileNotificationManager: FileNotificationManager
    lateinit var fileUtilsWrapper: FileUtilsWrapper
    lateinit var contentResolver: ContentResolver
    lateinit var ioDispatcher: CoroutineContext
    lateinit var transferQueueHelper: TransferQueueHelper
    lateinit var resourceHelperWrapper: ResourceHelperWrapper
    /**
     * This state is shared between doWork and cleanup. Conflicted copies are appended first, then
     * the other sources, so after a cancellation it holds exactly what had been added up to that
     * point.
     */
    val uploadSources = ArrayList<Source>()

    init {
        if (ComponentProvider.isComponentReady()) {
            val applicationComponent = ComponentProvider.getApplicationComponent()
            fileImportHelper = applicationComponent.fileImportHelper
            fileNotificationManager = applicationComponent.fileNotificationManager
            fileUtilsWrapper = FileUtilsWrapper()
            contentResolver = applicationComponent.contentResolver
            ioDispatcher = applicationComponent.dispatcherComponent.ioDispatcher()
            transferQueueHelper = applicationComponent.transferQueueHelper
            resourceHelperWrapper = ResourceHelperWrapper()
        } else {
            Timber.d("DI Component is unavailable for %s.", "AppSettingsCocosWorker")
        }
    }

    override suspend fun doWork(): Result {
        try {
            if (!ComponentProvider.isComponentReady()) {
                CrashInfo.addBreadcrumb(
                    GenericBreadcrumb(
                        "ApplicationComponent is unavailable. The AppSettingsCocosWorker is canceled.", "jobs"
                    )
                )
                return Result.failure()
            }

            // Below Android S the worker promotes itself to the foreground with the notification
            // from getForegroundInfo; on S and later it keeps running as ordinary background work.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                setForeground(getForegroundInfo())
            }

            return withContext(ioDispatcher) {
                // A missing "uris" entry yields an empty list. Nothing then conflicts or gets
                // queued, and the work still returns success.
                val uris = inputData.getStringArray("uris").orEmpty().map {
                    it.toUri()
                }
                // A missing account id or parent key fails the work before any copy or queue
                // change happens.
                val accountId = readAccountId() ?: return@withContext Result.failure()
                val parentKey = inputData.getString("parentKey") ?: return@withContext Result.failure()
                val isFilesShared = inputData.getBoolean("sharedFromAnotherApp", false)

                // fails early when the wrapper was not injected
                resourceHelperWrapper
                // Only the keys of the returned map are used: each key is a URI that conflicts
                // inside parentKey.
                val conflictedItems = ResourceHelper.getConflictedItems(contentResolver, parentKey, uris, accountId)
                val conflictedManualItems = conflictedItems.keys.map {
                    // Each conflicting URI is replaced by a file URI for a temporary copy. For
                    // example, with URIs a and b where only a conflicts, uploadSources becomes
                    // [file copy of a, b].
                    Uri.fromFile(fileImportHelper.copyToTemporaryFileFromUri(applicationContext, accountId, it))
                }

                val sources = conflictedManualItems.map { conflictedSource ->
                    Source.Manual(conflictedSource, null)
                }
                uploadSources.addAll(sources)

                // non conflicted items start
                val nonConflictedItems = uris.minus(conflictedItems.keys).map {
                    Source.Manual(it, null)
                }
                // Only input shared from another app goes through tryToPersistOrCopy; URIs picked
                // inside the app are queued as they are.
                val parsed: List<Source> = if (isFilesShared) {
                    nonConflictedItems.map {
                        tryToPersistOrCopy(it, accountId)
                    }
                } else {
                    nonConflictedItems
                }

                uploadSources.addAll(parsed)
                // non conflicted items end

                addSourcesToUploadQueue(uploadSources, accountId, parentKey)

                Result.success()
            }
        } catch (e: CancellationException) {
            cleanup()
            throw e
        }
    }

    /**
     * The bytes come from inputDataFor. They are unmarshalled, and AccountId is rebuilt through
     * its static CREATOR field, found by reflection. The parcel is recycled even when reading
     * throws. Returns null when the key is absent.
     */
    private fun readAccountId(): AccountId? {
        val parcel = Parcel.obtain()
        return try {
            val byteArray = inputData.getByteArray("accountId") ?: return null
            parcel.unmarshall(byteArray, 0, byteArray.size)
            // Unmarshalling leaves the position at the end of the data, so it must be rewound
            // before createFromParcel reads.
            parcel.setDataPosition(0)
            val creator = AccountId::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>
            creator.createFromParcel(parcel) as Parcelable as AccountId
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Keeps the original source if a persistable read grant can be taken. If that raises
     * SecurityException, content URIs are copied to a temporary file that keeps
     * existingResourceId; any other scheme rethrows and fails the work.
     */
    private suspend fun tryToPersistOrCopy(source: Source, accountId: AccountId): Source =
        withContext(ioDispatcher) {
            try {
                contentResolver.takePersistableUriPermission(source.uri, FLAG_GRANT_READ_URI_PERMISSION)
                source
            } catch (e: SecurityException) {
                if (ContentResolver.SCHEME_CONTENT != source.uri.scheme) {
                    throw e
                }
                val copyFileToTemporaryFileFromUri =
                    fileImportHelper.copyToTemporaryFileFromUri(applicationContext, accountId, source.uri)
                Source.Manual(
                    Objects.requireNonNull(Uri.fromFile(copyFileToTemporaryFileFromUri)),
                    source.existingResourceId
                )
            }
        }

    /**
     * Looks up display name and size for each source and offers it under parentResourceId. The
     * casts throw if the name is not a String or the size is not a Number. Any numeric size works,
     * e.g. an Int 2048 becomes 2048L.
     */
    private suspend fun addSourcesToUploadQueue(items: List<Source>, accountId: AccountId, parentResourceId: String) =
        withContext(ioDispatcher) {
            items.map { source ->
                // fails early when the wrapper was not injected
                resourceHelperWrapper
                val displayNameAndSize = ResourceHelper.getDisplayNameAndSizeByUri(contentResolver, source.uri)
                val displayName = displayNameAndSize.first as String
                val size = (displayNameAndSize.second as Number).toLong()

                transferQueueHelper.offerUploadItem(accountId, parentResourceId, source, displayName, size, null)
            }
        }

    /**
     * NonCancellable lets these suspending calls finish while the coroutine is being cancelled.
     * Each step is wrapped in runCatching, so one failure is only logged and does not stop the
     * rest.
     */
    private suspend fun cleanup() {
        withContext(NonCancellable) {
            runCatching {
                // Pending queue items are matched by the string form of each source URI.
                transferQueueHelper.removePendingUploadItems(uploadSources.map { it.uri.toString() }.toSet())
            }.onFailure {
                Timber.w(it, "Failed to remove pending upload items")
            }

            val accountId = readAccountId()
            uploadSources.forEach { source ->
                runCatching {
                    // File URIs with a path and a known account are passed to
                    // deleteFileIfItsTemporaryUpload. All other sources, content URIs included,
                    // have their persistable read grant released.
                    if (source.uri.scheme == ContentResolver.SCHEME_FILE && source.uri.path != null && accountId != null) {
                        // fails early when the wrapper was not injected
                        fileUtilsWrapper
                        FileUtils.deleteFileIfItsTemporaryUpload(accountId, source.uri.toFile())
                    } else {
                        contentResolver.releasePersistableUriPermission(source.uri, FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }.onFailure {
                    Timber.w(it, "Failed to cleanup: ${source.uri}")
                }
            }
        }
    }

    /**
     * The notification id 1337 is a constant, so repeated calls reuse the same notification. From
     * Q on, the constructor that takes a foreground service type is used; earlier releases get the
     * two-argument form.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = fileNotificationManager.buildBackgroundInfoNotification(
            applicationContext.getString(R.string.cloud_background_upload_service_notification_title),
            applicationContext.getString(R.string.cloud_background_upload_service_notification_text),
        )
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(1337, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(1337, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE)
        } else {
            ForegroundInfo(1337, notification)
        }
    }

    companion object {
        /**
         * Only a connected network is required. Battery, storage, charging and idle conditions are
         * all off, and no content URI triggers are set.
         */
        val constraints: Constraints =
            Constraints(
                contentUriTriggers = setOf(),
                requiredNetworkType = NetworkType.CONNECTED,
                requiresBatteryNotLow = false,
                requiresStorageNotLow = false,
                requiresCharging = false,
                requiresDeviceIdle = false,
            )

        /** The input doWork reads back; the account id travels as a marshalled parcel. */
        fun inputDataFor(
            uris: List<Uri>,
            accountId: AccountId,
            parentKey: String,
            sharedFromAnotherApp: Boolean,
        ): Data {
            // The account id is written to a parcel and marshalled to bytes, and the parcel is
            // recycled even if writing throws. The keys below must match the ones doWork and
            // readAccountId read.
            val parcel = Parcel.obtain()
            val accountIdBytes = try {
                accountId.writeToParcel(parcel, 0)
                parcel.marshall()
            } finally {
                parcel.recycle()
            }
            return workDataOf(
                "uris" to uris.map { it.toString() }.toTypedArray(),
                "accountId" to accountIdBytes,
                "parentKey" to parentKey,
                "sharedFromAnotherApp" to sharedFromAnotherApp,
            )
        }

        /**
         * The caller-supplied id lets the caller observe or cancel this exact request. The delay
         * is cut to whole milliseconds, e.g. 1.5 seconds becomes 1500 ms and any sub-millisecond
         * part is dropped.
         */
        fun createOneTimeWorkRequest(id: UUID, inputData: Data, initialDelay: Duration): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UploadPreparationWorker::class.java)
                .setId(id)
                .setInputData(inputData)
                .setInitialDelay(initialDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build()
    }
}
