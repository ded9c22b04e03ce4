/*
 * Runs one queued upload row as a transfer job. The constructor copies the row's fields, takes its
 * collaborators from the application component and initializes the upload repository.
 * updateItemState writes the changed fields back to the same row. execute checks the content quota
 * (not for external-share uploads), then makes up to four attempts. Each attempt prepares a local
 * copy and its digest (ensureValidUploadFile), may skip an automatic upload that is already backed
 * up, gets or reuses an upload URL and sends the file (uploadFile), then cleans up
 * (successfullyUploaded). A companion map shared by all instances keeps the prepared file per data
 * URI across items and retries.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashCalculatorInputStream
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.TooManyAttemptsException
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateChunkedUploadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateNormalUploadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.UnknownServiceException
import java.security.NoSuchAlgorithmException
import java.util.Objects

import kotlin.text.contains

import timber.log.Timber

/**
 * Building an item needs a queue row whose size, dataUri, isNewFile and mediaId are non-null; a
 * null in any of them throws a NullPointerException while the item is being constructed.
 */
internal class UploadItem(row: UploadQueueRow) : TransferItem(
    row.account,
    row.id,
    ErrorType.fromString(row.failureType),
    row.failureCounter,
    row.name,
    row.size!!,
    TransferStatus.fromInteger(row.status)
) {

    private val eventBusNotifications: EventBusNotifications
    private val quotaHelper: QuotaHelper
    val autoUploadManager: AutoUploadManager
    private val transferQueueHelper: TransferQueueHelper
    private val resourceHelper: ResourceHelper
    private val fileImportHelper: FileImportHelper
    private val context: Context
    val uploadRepository: UploadRepository

    /**
     * Starts as the row's value and is replaced by the final resource key once uploadFile obtains
     * an upload URL.
     */
    private var resourceId: String?
    private val conflictResolution: Int
    /**
     * May hold the "autobackup" placeholder. Automatic uploads replace it when the backup folder
     * is full or has been deleted, and the next request for an upload URL uses the new value.
     */
    private var parentResourceId: String?
    private val dataUri: String
    /**
     * Starts from the shared companion map, so a copy prepared earlier for the same dataUri is
     * reused; stays null until ensureValidUploadFile runs if no entry exists.
     */
    private var fileToUpload: UploadFile? = null
    /**
     * Absolute path of the internal copy, persisted in the row, so a later run can rebuild the
     * upload file from it without importing the source again.
     */
    private var cacheResourceUri: String?
    private var uploadUrl: String?
    private var resourceToBeOverridden: Resource? = null

    /**
     * Chooses between creating a new resource and overwriting resourceId, both when getting an
     * upload URL and during cleanup.
     */
    private val isNewFile: Boolean
    private val mediaId: Long
    private val fileType: Int
    private val deviceFolderName: String?
    private val dateTaken: Long?
    private val simpleExponentialBackoff: SimpleExponentialBackoff
    /**
     * Non-null only when the row has both a share hash and an owner id. It skips the quota check
     * and routes URL renewal through the shared-resource endpoint.
     */
    private val externalShareContext: ExternalShareContext?
    private val sharePin: String?

    fun releasePersistableUriPermissionIfPersisted() {
        if (!isAutomaticTransfer() && fileToUpload != null) {
            try {
                val fileUri: Uri = Uri.parse(dataUri)
                context.contentResolver.persistedUriPermissions.find {
                    it.uri == fileUri
                }?.let {
                    context.contentResolver.releasePersistableUriPermission(fileUri, RW_PERMISSION_DEFAULT)
                }
            } catch (e: SecurityException) {
                Timber.e(e, "Failed to Release Persistable Uri Permission")
            }
        }
    }

    /**
     * Collaborators are fetched first. uploadRepository.initialize runs last because it reads
     * accountId, mediaId (through isAutomaticTransfer), dateTaken, fileType and the share context,
     * all of which are assigned above it.
     */
    init {

        val component = ComponentProvider.getApplicationComponent()
        eventBusNotifications = component.eventBusNotifications
        quotaHelper = QuotaHelper(
            component.context,
            component.upsellingPreferences,
            component.upsellingConfig,
            component.quotaNotificationBuilder,
            component.hostApi,
            component.onlineStorageAccountManager
        )
        autoUploadManager = component.autoUploadManager
        transferQueueHelper = component.transferQueueHelper
        resourceHelper = component.resourceHelper
        fileImportHelper = component.fileImportHelper
        context = component.context
        uploadRepository = component.uploadRepository

        resourceId = row.resourceId
        // 1 = overwrite, 2 = ignore, 3 = rename, anything else is unknown (0)
        conflictResolution = when (row.conflictResolution) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }

        parentResourceId = row.parentResourceId
        dataUri = row.dataUri!!
        fileToUpload = uploadFileMap[dataUri]
        cacheResourceUri = row.cacheResourceUri
        uploadUrl = row.uploadUrl
        isNewFile = row.isNewFile!!
        mediaId = row.mediaId!!
        fileType = row.filetype
        deviceFolderName = row.deviceFolderName
        dateTaken = row.dateTaken
        simpleExponentialBackoff = SimpleExponentialBackoff()
        // The pin is optional; the share context is only built when both identifying fields are
        // present.
        externalShareContext = if (row.shareHash != null && row.shareOwnerId != null) ExternalShareContext(
            Objects.requireNonNull(row.shareOwnerId),
            Objects.requireNonNull(row.shareHash)
        ) else null
        sharePin = row.sharePin
        uploadRepository.initialize(
            accountId,
            isAutomaticTransfer(),
            if (externalShareContext != null) ExternalShareContextWithPin(externalShareContext, sharePin) else null,
            dateTaken,
            mediaId,
            fileType
        )
    }

    /**
     * There are three paths. If the current upload file is a regular file whose length equals
     * size, nothing is recomputed. Otherwise, if the cached copy exists with a matching length,
     * only its digest is recomputed. Otherwise the source is imported again. For example, with a
     * row size of 1000 and a 998-byte cache file, the cache copy counts as stale and the file is
     * copied again from dataUri.
     */
    fun ensureValidUploadFile(context: Context, accountId: AccountId) {
        // Read file from tmp cache
        if (fileToUpload?.isFile != true || fileToUpload?.exists() != true || fileToUpload?.length() != size) {

            val indexFileFromCache = cacheResourceUri?.let { File(it) }
            val uri = dataUri

            if (indexFileFromCache == null || !indexFileFromCache.isFile || !indexFileFromCache.exists() || indexFileFromCache.length() != size) {
                // Called with the stale cache file, which may be null, before the source is
                // imported again.
                FileUtils.deleteFileIfItsTemporaryUpload(this.accountId, indexFileFromCache)
                fileToUpload = fileImportHelper.copyToInternalStorage(context, accountId, Uri.parse(uri))
                cacheResourceUri = fileToUpload?.absolutePath
                // The !! throws if the import returned null; otherwise every later item with this
                // URI can reuse the copy.
                uploadFileMap[uri] = fileToUpload!!
                // size is replaced with the copy's actual length, so the chunking threshold and
                // the progress notifications use the real byte count.
                size = fileToUpload!!.length()
                updateItemState()
                Timber.v("copyFileToInternalStorage")
            } else {
                if (!indexFileFromCache.exists()) {
                    throw IOException("Source file '$indexFileFromCache' doesn't exists")
                }

                if (indexFileFromCache.isDirectory) {
                    throw IOException("Source file '$indexFileFromCache' exists but is a directory")
                }
                var cDashInputStream: CDashCalculatorInputStream? = null
                val result: CDashResult
                try {

                    // The file is streamed only to feed the digest calculator. The 1 KB buffer
                    // keeps memory use flat for any file size, and the loop ends when read returns
                    // -1 at end of file.
                    cDashInputStream = CDashCalculatorInputStream(BufferedInputStream(FileInputStream(indexFileFromCache)))
                    val buffer = ByteArray(1024)
                    while (cDashInputStream.read(buffer) > 0) {
                        // skip, not loading content to memory
                    }
                    // Must run after the stream is fully consumed and before cdash64 or
                    // chunkInfoList are read.
                    cDashInputStream.finalizeCalculation()
                    result = CDashResult(cDashInputStream.cdash64, cDashInputStream.chunkInfoList)
                } catch (e: NoSuchAlgorithmException) {
                    Timber.d(e, "no such algorithm")
                    // UnknownServiceException is an IOException, so execute maps this failure to
                    // GENERAL_DATA_INCONSISTENT and does not retry.
                    throw UnknownServiceException("NoSuchAlgorithmException during MessageDigest.getInstance(\"SHA1\")")
                } finally {
                    // Runs on success and on failure; the stream is still null if opening the file
                    // threw.
                    Io.closeQuietly(cDashInputStream)
                }

                fileToUpload = UploadFile(
                    indexFileFromCache,
                    name,
                    result
                )
                uploadFileMap[uri] = fileToUpload!!
                size = fileToUpload!!.length()
                updateItemState()
                Timber.v("restoreUploadFileObject")
            }
        }

        // This check also runs on the fast path. A file whose digest differs from the empty-file
        // constant but which now has zero bytes had its content removed after hashing, so the
        // upload stops.
        if (fileToUpload!!.cDashResult.cDash64 != CDASH64_OF_EMPTY_FILE && fileToUpload!!.length() == 0L) {
            throw IOException("File content was deleted after calculating it's digest. Cannot continue")
        }
    }

    override fun getWorkerTag(): String {
        return "CLOUD_UPLOAD"
    }

    /**
     * Manual uploads never wait for charging; automatic ones follow the autoupload preference,
     * which defaults to false.
     */
    override fun isChargingRequired(): Boolean {
        return if (isAutomaticTransfer()) {
            autoUploadManager.autoUploadStore.preferences.getBoolean("autoupload_condition_charging", false)
        } else false
    }

    /**
     * Manual uploads are always allowed on roaming; automatic ones follow the preference, which
     * defaults to false.
     */
    override fun isAllowedOnRoaming(): Boolean {
        return if (isAutomaticTransfer()) {
            autoUploadManager.autoUploadStore.preferences.getBoolean("autoupload_condition_roaming", false)
        } else true
    }

    /**
     * Returns 1 only for an automatic photo or video whose cellular option is off. Manual uploads,
     * other file types and cellular-enabled media all return -1.
     */
    override fun requiredConnectionType(): Int {
        if (isAutomaticTransfer()) {
            when (fileType) {

                // photo
                1 -> {
                    if (autoUploadManager.autoUploadStore.isUsePhotoCellular()) return -1
                    return 1
                }

                // video
                0 -> {
                    if (autoUploadManager.autoUploadStore.isUseVideoCellular()) return -1
                    return 1
                }
            }
        }
        return -1
    }

    /**
     * Persisted right away so observers of the queue see the failure and its error type.
     */
    override fun setStatusFailed(errorType: ErrorType) {
        this.status = TransferStatus.TRANSFER_STATUS_FAILED
        this.errorType = errorType
        updateItemState()
    }

    // Manual uploads carry no media id (-1)
    override fun isAutomaticTransfer(): Boolean {
        return mediaId != -1L
    }

    @Suppress("NestedBlockDepth")
    override fun execute(context: Context, smartDriveNotifications: TransferSmartDriveNotifications) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("UploadItem.execute() isAutouplod:${isAutomaticTransfer()}", "transfer"))

        // Only uploads into the user's own storage are checked against the account's content
        // quota.
        if (externalShareContext == null) {
            // Check the content quota and notify about upselling once the configured percentage is reached
            val account = quotaHelper.onlineStorageAccountManager.getAccount(accountId)
                ?: throw SmartDriveException(ErrorType.UNKNOWN, "Account is removed")
            // When the user info comes back null, the percentage is null and the whole quota block
            // is skipped.
            val userinfo = account.smartDriveCommunicator.downloadUserInfosAndSystemFolders(isAutomaticTransfer())
            // The !! on quotas and on the content-size entry throw if the server reply lacks that
            // quota.
            val precisePercentage = userinfo?.let { it.quotas!![Contract.QUOTA_TYPES.CONTENT_SIZE]!!.precisePercentage }
            if (precisePercentage != null) {
                // For example, 92.6 rounds to 93 and leaves 7 percent; 104.2 rounds to 104, and
                // max clamps the remainder to 0.
                val roundedPercentage = Math.round(precisePercentage)
                val percentageLeft = Math.max(100 - roundedPercentage, 0)
                val upsellingPreferences = quotaHelper.upsellingPreferences
                // With no stored mark, the configured threshold (default 80) acts as the last
                // notified value, so the first notice fires once usage reaches that threshold.
                val lastNotifiedPercentage = upsellingPreferences.preferences.getInt(
                    "UpsellingPreferences.PREF_LAST_NOTIFIED_PERCENTAGE_" + accountId.value,
                    upsellingPreferences.upsellingConfig.preferences.getInt("upselling.percentage", 80)
                )
                // For example, with a threshold of 80 and no mark, usage of 85 shows a notice with
                // 15 left (only if upselling is enabled) and then stores a new mark through
                // setNearestPossiblePercentage.
                if (roundedPercentage >= lastNotifiedPercentage) {
                    if (account.moduleAccountCapabilities.upsellEnabled()) {
                        quotaHelper.quotaNotificationBuilder.showQuotaUpsellingNotification(accountId, percentageLeft)
                    } else {
                        Timber.i("Couldn't show upselling notification. Account is gone")
                    }
                    upsellingPreferences.setNearestPossiblePercentage(accountId, roundedPercentage)
                } else if (roundedPercentage < quotaHelper.upsellingConfig.preferences.getInt("upselling.percentage", 80)) {
                    // When usage drops below the threshold, the mark is cleared, so a later
                    // crossing notifies again starting from the threshold.
                    upsellingPreferences.preferences.edit()
                        .remove("UpsellingPreferences.PREF_LAST_NOTIFIED_PERCENTAGE_" + accountId.value)
                        .apply()
                } else if (roundedPercentage > quotaHelper.upsellingConfig.preferences.getInt("upselling.percentage", 80)) {
                    // Usage above the threshold but below the stored mark updates the mark without
                    // notifying; usage exactly at the threshold changes nothing.
                    upsellingPreferences.setNearestPossiblePercentage(accountId, roundedPercentage)
                }
                // When the content-size quota reports less than 10 MB left, the upload fails
                // before any attempt is made.
                if (userinfo != null && userinfo.quotas!![Contract.QUOTA_TYPES.CONTENT_SIZE]!!.isLessThan10MbLeft()) {
                    throw SmartDriveException(
                        ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
                        "Noticed that quota exceeded while doing UserInfo request"
                    )
                }
            }
        }

        // i counts attempts, including skipped ones. result becomes true on success or on a
        // handled outcome that must not raise an error.
        var i = 0
        var result = false

        simpleExponentialBackoff.numberOfAttempts.set(0)

        // Shadows the parameter, so every start and progress event reaches both the transfer
        // notifications and the event bus.
        var smartDriveNotifications: ArrayList<SmartDriveNotifications> =
            arrayListOf(smartDriveNotifications, eventBusNotifications)

        while (i < DEFAULT_NUMBER_OF_RETRIES && !result) {

            i++
            val runtime = Runtime.getRuntime()
            // Available heap is the maximum heap minus the memory in use. Below 4 MiB, the attempt
            // is reported and skipped but still counts toward the four.
            val availableHeapSize = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
            if (availableHeapSize < HEAP_MEMORY_THRESHOLD) {
                CrashInfo.submitHandledCrash(
                    "Available Heap Size : $availableHeapSize (${availableHeapSize / (1024 * 1024)}MB)",
                    OutOfMemoryError("Autobackup: Not enough space in memory")
                )
            } else {
                try {
                    for (notification in smartDriveNotifications) {
                        // Sent again on every attempt, so a retry restarts the progress shown to
                        // the user.
                        notification.notifyUploadStart(size, name, dbRowId)
                    }
                    // Runs on every attempt; the fast path makes it cheap once a valid copy
                    // exists.
                    ensureValidUploadFile(context, accountId)
                    // A skipped automatic upload still counts as success, so cleanup runs and the
                    // loop ends.
                    if (!isAutomaticTransfer() || shouldAutoUpload()) {
                        uploadFile(context, smartDriveNotifications)
                    }
                    successfullyUploaded()
                    result = true
                } catch (e: IOException) {
                    // An automatic upload whose source file is gone is stored with status
                    // NO_PERMANENT_ERROR and ends without an exception.
                    if (isAutomaticTransfer() && e is FileNotFoundException) {
                        status =
                            TransferStatus.TRANSFER_STATUS_NO_PERMANENT_ERROR
                        updateItemState()
                        result = true
                    } else if (e.message != null && (e.message!!.contains("No space left") || e
                        .message!!.contains("Quota exceeded"))) {
                        // Disk-space and quota problems are recognized only by the message text.
                        // Any other IOException becomes GENERAL_DATA_INCONSISTENT, so no
                        // IOException is retried.
                        throw SmartDriveException(ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE, e)
                    } else {
                        throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e)
                    }
                } catch (e: SecurityException) {
                    // The "ACTION_OPEN_DOCUMENT" text maps to a missing persistable permission for
                    // any upload; "Permission Denial" does so only for manual uploads. Everything
                    // else becomes UNKNOWN, and none of these are retried.
                    throw if (e.message != null && (e.message!!.contains("ACTION_OPEN_DOCUMENT"))) {
                        SmartDriveException(ErrorType.GENERAL_MISSING_PERSISTABLE_URI_PERMISSION)
                    } else if (!isAutomaticTransfer() && e.message != null && e.message!!.contains("Permission Denial")) {
                        SmartDriveException(ErrorType.GENERAL_MISSING_PERSISTABLE_URI_PERMISSION)
                    } else {
                        SmartDriveException(
                            ErrorType.UNKNOWN
                        )
                    }
                } catch (e: SmartDriveException) {
                    CrashInfo.addBreadcrumb(
                        GenericBreadcrumb(
                            "UploadItem.tryUpload has failed",
                            "transfer",
                            mapOf("isAutobackup" to isAutomaticTransfer().toString())
                        )
                    )
                    // Only this branch and the two backup-folder branches below recover and reach
                    // the retry check. An expired URL is replaced through one of three routes, and
                    // the next attempt reuses the stored URL.
                    if (e.type == ErrorType.GENERAL_EXPIRED_UPLOAD_URL) {
                        try {
                            // Chunking starts strictly above 4 MiB: 4,194,304 bytes goes as a
                            // simple upload, 4,194,305 as chunked.
                            val chunked = size > CHUNKED_FILE_SIZE_THRESHOLD
                            // The share route requires the repository to hold a share context with
                            // a pin; the !! throws otherwise.
                            uploadUrl = if (uploadRepository.isExternalResource) {
                                val shareContextWithPin = uploadRepository.externalShareContextWithPin!!
                                uploadRepository.externalShareNetworkRequest.createFilesForSharedResource(
                                    parentResourceId!!,
                                    shareContextWithPin.externalShareContext,
                                    shareContextWithPin.pin,
                                    name!!,
                                    size,
                                    if (chunked) UploadType.CHUNKED else UploadType.SIMPLE
                                ).uploadUri
                            } else if (isNewFile) {
                                var parentId = parentResourceId
                                // The "autobackup" placeholder is resolved to the current backup subfolder
                                if (parentId == "autobackup") {
                                    // If resolution fails, the failure is reported and parentId
                                    // keeps the placeholder, which is then sent in the request.
                                    runCatching {
                                        uploadRepository.backupFolderManager.getCurrentBackupSubfolder(
                                            uploadRepository.destinationFolderDate,
                                            false
                                        )
                                    }.onSuccess {
                                        parentId = it
                                    }.onFailure {
                                        CrashInfo.submitHandledCrash(
                                            "Autobackup: Invalid parentResourceId=$parentResourceId, failed to resolve parent resource",
                                            it
                                        )
                                    }
                                }
                                uploadRepository.restFSClient.performCreateUploadUriForFile(
                                    parentId,
                                    fileToUpload!!,
                                    deviceFolderName,
                                    chunked,
                                    uploadRepository.isAutomaticTransfer,
                                    dateTaken
                                )
                            } else {
                                // An overwrite targets the existing resourceId and passes the
                                // current size.
                                uploadRepository.restFSClient.performCreateUploadUriToOverwriteResource(
                                    resourceId,
                                    chunked,
                                    uploadRepository.isAutomaticTransfer,
                                    size
                                )
                            }
                            // Persists the new URL so a later run resumes with it instead of the
                            // expired one.
                            updateItemState()
                        } catch (e: SmartDriveException) {
                            // A conflict while recreating the URL surfaces as a file-name
                            // conflict; other errors are rethrown unchanged.
                            if (e.type == ErrorType.NETWORK_RESPONSE_CONFLICT) {
                                throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT, e)
                            } else {
                                throw e
                            }
                        }
                    } else if (!isAutomaticTransfer()) {
                        // For manual uploads, any failure other than an expired URL is rethrown at
                        // once. A cancellation also removes the temporary copy first.
                        if (e.type == ErrorType.TRANSFER_CANCELED_BY_USER) {
                            FileUtils.deleteFileIfItsTemporaryUpload(accountId, fileToUpload)
                        }
                        Timber.e(
                            e,
                            "Exception type: %s during upload. Rethrown to TransferService to decide what to do with it.",
                            e.type
                        )
                        throw e
                    } else if (e.type == ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE) {
                        // Passing true asks for a new backup subfolder, since the current one is
                        // full. The new id is kept only in the field until the next persisted
                        // update.
                        val newParentResId =
                            uploadRepository.backupFolderManager.getCurrentBackupSubfolder(
                                uploadRepository.destinationFolderDate,
                                true
                            )
                        parentResourceId = newParentResId
                        Timber.i(e, "Backup Folder full. Created new one.")
                    } else if (e.type == ErrorType.NETWORK_RESPONSE_NOT_FOUND) {
                        // The cached device-folder ids and the root backup folder id are
                        // discarded, so the subfolder lookup goes to the server instead of
                        // returning the deleted folder.
                        val backupFolderCache = uploadRepository.backupFolderManager.backupFolderCache
                        backupFolderCache.deviceFolderIdCache.trimToSize(-1)
                        backupFolderCache.cachedRootBackupFolderId = null
                        val newParentResId =
                            uploadRepository.backupFolderManager.getCurrentBackupSubfolder(
                                uploadRepository.destinationFolderDate,
                                false
                            )
                        parentResourceId = newParentResId
                        Timber.i(e, "Backup Folder deleted. Created new one.")
                        // The report already shows the newly resolved parent, since the field was
                        // reassigned above.
                        CrashInfo.submitHandledCrash(
                            "AutoUploadItem NOT_FOUND response, parentResourceId: $parentResourceId",
                            e
                        )
                    } else if (e.type == ErrorType.QUOTA_EXCEEDED_RESOURCE_COUNT) {
                        // For files under 25,000,000 bytes, one update marks every pending or
                        // paused automatic row of this account with this error type and status.
                        // Larger files only rethrow.
                        if (size < SMALL_PHOTO_IMAGE_SIZE) {
                            // Mark the pending or paused media uploads of this account as failed
                            var whereCause = "media_id != -1 AND " + TransferQueueHelper.PENDING_OR_PAUSED_SECTION
                            whereCause += " AND account  = ? "
                            val values = ContentValues(2)
                            values.put("status", 3)
                            values.put("failureType", e.type.value)
                            if (transferQueueHelper.dbHelper.writableDatabase.update(
                                    "upload_queue",
                                    values,
                                    whereCause,
                                    arrayOf(accountId.value)
                                ) > 0
                            ) {
                                // The queue URI is notified only when at least one row changed.
                                transferQueueHelper.notifyChange(transferQueueHelper.uploadQueueUri)
                            }
                        }
                        throw e
                    } else {
                        Timber.e(
                            e,
                            "Exception type: %s during upload. Rethrown to TransferService to decide what to do with it.",
                            e.type
                        )
                        throw e
                    }
                    // On the fourth attempt, a recovered case rethrows its original exception
                    // instead of looping again.
                    if (i >= DEFAULT_NUMBER_OF_RETRIES) {
                        throw e
                    }
                }
            }

            Timber.i("Trying upload of: $name For the: $i time.")
            // Backoff runs only between attempts, never after success or after the last attempt.
            if (!result && i < DEFAULT_NUMBER_OF_RETRIES) {
                try {
                    // 150 ms doubled per attempt, capped at 3000 ms
                    val attempt = simpleExponentialBackoff.numberOfAttempts.getAndIncrement()
                    // For example, the first three waits are 150, 300 and 600 ms, for attempt
                    // values 0, 1 and 2.
                    val durationMillis = Math.min(Math.pow(2.0, Math.min(attempt, 5).toDouble()) * 150.0, 3000.0).toLong()
                    Timber.d("Exponential Backoff triggered. Waiting millis: %s", durationMillis)
                    Thread.sleep(durationMillis)
                } catch (interruptedException: InterruptedException) {
                    Timber.w(interruptedException, "Interrupted waiting. No problem")
                    // Restores the interrupt flag for callers; the loop still continues with the
                    // next attempt.
                    Thread.currentThread().interrupt()
                }
            }
        }

        // Reached only when the final attempt was skipped for low heap, since every other outcome
        // either sets result or throws.
        if (!result) {
            releasePersistableUriPermissionIfPersisted()
            throw TooManyAttemptsException("Number of attempts was exceeded, but no success.")
        }
    }

    /**
     * Returns false when autoupload is disabled or when a file with the same digest is already in
     * the root backup folder. Both cases drop the shared map entry so the copy is not reused.
     */
    fun shouldAutoUpload(): Boolean {
        if (autoUploadManager.isAutoUploadEnabled()) {
            // check if the file is already available in the ROOT_BACKUP_FOLDER
            if (uploadRepository.restFSClient.isFileInDirectory(
                    uploadRepository.backupFolderManager.rootBackupFolderResKey,
                    fileToUpload!!.cDashResult.cDash64
                )
            ) {
                // already uploaded backup item
                uploadFileMap.remove(dataUri)
                return false
            }
        } else {
            uploadFileMap.remove(dataUri)
            return false
        }
        return true
    }

    /**
     * Releases the URI grant and deletes the temporary copy. An overwrite also deletes the locally
     * cached copy of the resource being replaced, which it finds through resourceToBeOverridden.
     */
    fun successfullyUploaded() {
        releasePersistableUriPermissionIfPersisted()
        if (isNewFile) {
            FileUtils.deleteFileIfItsTemporaryUpload(accountId, fileToUpload)
        } else {
            val directories = FileUtils.getDirectories()
            SmartDriveFileUtils.deleteIfExists(
                SmartDriveFileUtils.getCacheFile(
                    directories.moduleCacheDir,
                    accountId,
                    resourceToBeOverridden!!
                )
            )
            FileUtils.deleteFileIfItsTemporaryUpload(accountId, fileToUpload)
        }

        // Removing the entry makes a later item with the same URI prepare its file again.
        uploadFileMap.remove(dataUri)
    }

    /**
     * Registers cancellation on the queue URI and, for overwrites, loads the target resource. It
     * then reuses the persisted upload URL or requests a new one and sends the file unless the
     * transfer was cancelled. The resource-update notice is sent even when nothing was
     * transferred.
     */
    fun uploadFile(context: Context, smartDriveNotifications: ArrayList<SmartDriveNotifications>) {
        registerCancellingObserver(context, transferQueueHelper.uploadQueueUri)
        if (!isNewFile) {
            // Looked up by resourceId; successfullyUploaded uses it to delete that
            // resource's cached file.
            resourceToBeOverridden = resourceHelper.getResourceById(accountId, resourceId)
        }
        var uploadResource: UploadResource
        if (uploadUrl == null) {
            // A manual upload with the autobackup placeholder is reported as a handled crash, but
            // the request still goes ahead.
            if (parentResourceId == "autobackup") {
                if (!isAutomaticTransfer()) {
                    CrashInfo.submitHandledCrash(
                        IllegalStateException(
                            "Autobackup: parentResourceId=$parentResourceId, mediaId=$mediaId"
                        )
                    )
                }
            }
            uploadResource = uploadRepository.getUploadUrl(
                resourceId,
                parentResourceId,
                name!!,
                size,
                size > CHUNKED_FILE_SIZE_THRESHOLD,
                isNewFile,
                deviceFolderName,
                null
            )

            // The returned URL, final key and file name are persisted at once, so a restart reuses
            // this URL instead of requesting another.
            uploadUrl = uploadResource.uploadUri
            resourceId = uploadResource.finalResourceKey
            name = uploadResource.fileName
            updateItemState()
        } else {
            // Rebuilds the resource from the stored key, URL and name when a URL survived from an
            // earlier run.
            uploadResource = UploadResource(resourceId, uploadUrl!!, name, null)
        }
        // Only a cancellation made before the transfer starts is checked here; the transfer
        // classes receive transferCanceller for later cancellation.
        if (!transferCanceller.isCancelled) {
            if (size > CHUNKED_FILE_SIZE_THRESHOLD) {
                val cGateChunkedUploadTransfer = CGateChunkedUploadTransfer(uploadResource.uploadUri, isAutomaticTransfer())
                cGateChunkedUploadTransfer.upload(
                    uploadResource,
                    fileToUpload,
                    dbRowId,
                    transferCanceller,
                    smartDriveNotifications
                )
            } else {
                val normalFileUpload =
                    CGateNormalUploadTransfer(uploadResource.uploadUri, isAutomaticTransfer())
                normalFileUpload.upload(
                    uploadResource,
                    fileToUpload,
                    dbRowId,
                    transferCanceller,
                    smartDriveNotifications
                )
            }
        }
        uploadRepository.notifyResourceUpdate(parentResourceId, uploadResource)
    }

    /**
     * Rebuilds the full row from the current fields and updates it by _id. If the row is gone,
     * zero rows change and no notification is sent. Otherwise the row's own URI is notified.
     */
    override fun updateItemState() {
        val row = UploadQueueRow(
            accountId,
            cacheResourceUri,
            when (conflictResolution) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            },
            errorType?.value,
            errorCounter,
            name,
            parentResourceId,
            resourceId,
            dataUri,
            size,
            TransferStatus.getValue(status),
            uploadUrl,
            null,
            isNewFile,
            mediaId,
            dateTaken,
            fileType,
            deviceFolderName,
            externalShareContext?.ownerId,
            externalShareContext?.shareHash,
            sharePin
        )
        val success: Int = transferQueueHelper.dbHelper.writableDatabase.update(
            "upload_queue",
            row.toContentValues(),
            "_id = ? ",
            arrayOf(dbRowId)
        )
        if (success > 0) transferQueueHelper.notifyChange(
            transferQueueHelper.uploadQueueUri.buildUpon().appendEncodedPath(
                dbRowId
            ).build()
        )
    }

    /**
     * Conflict codes other than 1 to 3 print as "null".
     */
    override fun toString(): String {
        return "UploadItem{" +
            "parentResource='" + parentResourceId + '\'' +
            ", dataUri=" + dataUri +
            ", isNewFile=" + isNewFile +
            ", fileToUpload=" + fileToUpload +
            ", resourceUri='" + resourceId + '\'' +
            ", uploadUrl='" + uploadUrl + '\'' +
            ", conflictResolution=" + when (conflictResolution) {
            1 -> "OVERWRITE"
            2 -> "IGNORE"
            3 -> "RENAME"
            else -> null
        } +
            ", mediaId=" + mediaId +
            ", fileType=" + fileType +
            '}'
    }

    companion object {
        /**
         * 4 MiB of free heap is needed before an attempt is started.
         */
        const val HEAP_MEMORY_THRESHOLD = 4 * 1024 * 1024
        /**
         * Compared with the computed digest in ensureValidUploadFile; a file whose digest differs
         * from this value must not be zero bytes long.
         */
        const val CDASH64_OF_EMPTY_FILE = "07_pjo8c6JFhSFRWmiD19FCNarQCW4crezqCgu91sSo"
        /**
         * Only the read grant is released for the source URI.
         */
        const val RW_PERMISSION_DEFAULT = Intent.FLAG_GRANT_READ_URI_PERMISSION
        /**
         * A decimal byte count, compared with size only when the resource-count quota is exceeded.
         */
        const val SMALL_PHOTO_IMAGE_SIZE = 25_000_000
        /**
         * The comparison is strict: a file is chunked only when it is larger than 4 MiB.
         */
        const val CHUNKED_FILE_SIZE_THRESHOLD = 4 * 1024 * 1024L
        const val DEFAULT_NUMBER_OF_RETRIES = 4

        /**
         * Keyed by dataUri and shared by all instances. Entries are added when a file is prepared
         * and removed after success or a skipped automatic upload.
         */
        private val uploadFileMap: HashMap<String, UploadFile> = hashMapOf()
    }
}
