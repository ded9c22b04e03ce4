/*
 * Uploads one file chosen through a content URI into a fixed folder in the account root, asks the
 * server for an anonymous share on it, and reports the whole process as a flow of upload states. A
 * first stage reads the file's name and size, checks quota and makes sure the folder exists
 * (createDirectoryIfNeeded then createFolder), then hands a single request to a second stage. That
 * stage gets an upload URL, copies the file to internal storage, runs a callback-driven transfer,
 * syncs the new resource and ends with Success. Failures are mapped to error types, some network
 * errors are retried, and every failure surfaces as a Failed state rather than an exception.
 * cancellerMap is the only shared mutable state, holding the running attempt's canceller per
 * uploadId.
 */
package com.meltarix.portal.android.onlinestorage.maildrop

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.maildrop.MailDropError
import com.meltarix.portal.android.maildrop.MailDropUploadRequest
import com.meltarix.portal.android.maildrop.MailDropUploadState
import com.meltarix.portal.android.maildrop.UploadResource
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.maildrop.adapter.FileImportAdapterImpl
import com.meltarix.portal.android.onlinestorage.maildrop.adapter.FileSizeHelperImpl
import com.meltarix.portal.android.onlinestorage.maildrop.adapter.MailDropProgressAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator
import com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateNormalUploadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import org.apache.commons.io.FilenameUtils
import timber.log.Timber
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Holds no per-upload state besides cancellerMap, so one instance can serve several uploads with
 * different uploadIds at once.
 */
class MailDropUploaderRepositoryImpl(
    private val resourceRepository: ResourceRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val contentResolver: ContentResolver,
    private val resourceHelper: ResourceHelper,
    private val ioDispatcher: CoroutineContext,
    private val uploadRepository: UploadRepository,
    private val fileImportAdapter: FileImportAdapterImpl,
    private val quotaRepository: QuotaRepository,
    private val shareUrlHelper: ShareUrlConstructor,
    private val fileSizeFormatter: FileSizeHelperImpl,
) {
    /**
     * Keyed by uploadId; each transfer attempt overwrites the entry with its own canceller, and
     * onCompletion removes it once the upload flow ends, so at most one entry exists per uploadId.
     */
    private val cancellerMap = ConcurrentHashMap<String, TransferCanceller>()
    /**
     * Built in two stages: the outer flow emits exactly one MailDropUploadRequest or throws, and
     * flatMapLatest turns it into the transfer flow. Only the inner chain is moved to ioDispatcher
     * by flowOn, so the metadata query, quota check and folder creation run in the collector's
     * context. Errors from the first stage reach the final catch, which uses the uploadId
     * parameter because no request exists yet.
     */
    fun upload(fileUri: URI, uploadId: String): Flow<MailDropUploadState> = flow {
        // With no selected account the flow stops here; the outer catch turns this error into a
        // Failed state.
        val accountId = onlineStorageAccountManager.selectedAccountId
            ?: throw MailDropError.AccountNotFound("No available account")
        val androidUri = Uri.parse(fileUri.toString())

        // A null projection returns all columns. A null cursor or a cursor with no first row both
        // end in CreateResource, so nothing is uploaded without metadata.
        val fileInfo = contentResolver.query(androidUri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // getColumnIndex returns -1 for a missing column, so a provider without
                // DISPLAY_NAME, or one with a null name, yields the name "unknown".
                val name = if (nameIndex >= 0) cursor.getString(nameIndex) ?: "unknown" else "unknown"
                // A missing SIZE column gives 0, which is then passed to the quota check and to
                // getUploadUrl as the file size.
                val size = if (sizeIndex >= 0) cursor.getLong(sizeIndex) else 0L
                name to size
            } else {
                null
            }
        } ?: throw MailDropError.CreateResource("Could not read file metadata for $androidUri")

        val (originalFileName, fileSizeFromQuery) = fileInfo
        // Runs before any folder is created, so a low-quota result leaves the account unchanged.
        if (quotaRepository.isUserQuotaLow(fileSizeFromQuery.toStorageSize())) {
            Timber.tag(TAG).w("Insufficient storage quota for file=$originalFileName, size=$fileSizeFromQuery")
            throw MailDropError.CreateResource("Insufficient storage quota for upload")
        }

        // The folder's resourceId becomes the parent of the uploaded file.
        val parentResource = createDirectoryIfNeeded(accountId)

        emit(
            MailDropUploadRequest(
                accountUuid = accountId.value,
                uploadId = uploadId,
                uri = fileUri,
                fileName = originalFileName,
                fileSize = fileSizeFromQuery,
                parentResourceId = parentResource.resourceId
            )
        )
    }.flatMapLatest { request ->
        flow {
            // Emitted first on every run of this inner flow, including each retry, so collectors
            // see the request before any network call.
            emit(MailDropUploadState.Config(request))

            Timber.tag(TAG).d("Initializing upload repository for uploadId=${request.uploadId}")
            // Must run before getUploadUrl on the same repository; it is called again on each
            // retry.
            uploadRepository.initialize(
                AccountId(request.accountUuid),
                false,
                null,
                null,
                -1L,
                2
            )

            Timber.tag(TAG).d("Requesting upload URL for file=${request.fileName}, size=${request.fileSize}, parent=${request.parentResourceId}")
            // The share body asks for an anonymous share named after the file, so the response
            // carries the share URI together with the upload URI and the final resource key.
            val resource = uploadRepository.getUploadUrl(
                null,
                request.parentResourceId,
                request.fileName,
                request.fileSize,
                false,
                true,
                null,
                CreateSharesRequestBody(
                    "anonymous",
                    request.fileName,
                    SharePermission(true, false, false, false),
                    null,
                    null,
                    null
                )
            )

            val shareableUri = resource.shareUri
            val finalResourceKey = resource.finalResourceKey
            val uploadUrl = resource.uploadUri
            // All three values are required; each missing one throws GENERAL_DATA_INCONSISTENT, a
            // type outside the retry set, so the upload fails at once. After these checks the
            // compiler treats all three as non-null.
            if (shareableUri == null) {
                throw SmartDriveException(
                    ErrorType.GENERAL_DATA_INCONSISTENT,
                    "Sharable URI is null for uploadId=${request.uploadId}"
                )
            }
            if (uploadUrl == null) {
                throw SmartDriveException(
                    ErrorType.GENERAL_DATA_INCONSISTENT,
                    "Upload URI is null for uploadId=${request.uploadId}"
                )
            }
            if (finalResourceKey == null) {
                throw SmartDriveException(
                    ErrorType.GENERAL_DATA_INCONSISTENT,
                    "Final resource key is null for uploadId=${request.uploadId}"
                )
            }

            Timber.tag(TAG).d("Upload URL obtained: uploadUri=$uploadUrl, finalResourceKey=$finalResourceKey")

            // Preparing, Queued and Uploading at 0% are emitted back to back, before the local
            // copy is made.
            emit(MailDropUploadState.Preparing(request.uploadId, UploadResource(finalResourceKey, uploadUrl, resource.fileName)))
            emit(
                MailDropUploadState.Queued(
                    fileSize = request.fileSize,
                    uploadId = request.uploadId,
                    fileName = request.fileName
                )
            )

            emit(
                MailDropUploadState.Uploading(
                    progressPercent = 0,
                    uploadId = request.uploadId,
                    fileName = request.fileName,
                    fileSize = request.fileSize
                )
            )

            // The transfer reads from an internal copy, not the content URI. An IOException here
            // is wrapped directly, so it skips the IOException mapping in the catch below and ends
            // as GENERAL_DATA_INCONSISTENT.
            val recentDownloadFile = try {
                fileImportAdapter.fileImportHelper.copyToInternalStorage(
                    fileImportAdapter.context,
                    AccountId(request.accountUuid),
                    Uri.parse(request.uri.toString())
                )
            } catch (e: IOException) {
                throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e)
            }
            // The finally block deletes the temporary copy after success, failure or cancellation;
            // each retry makes and deletes its own copy.
            try {
                Timber.tag(TAG).d("Starting file transfer for uploadId=${request.uploadId}")
                emitAll(
                    callbackFlow<MailDropUploadState> {
                        // Each attempt stores a new canceller for the uploadId in the map; the
                        // entry is removed only in onCompletion, after all retries are done.
                        val canceller = TransferCanceller().also {
                            cancellerMap[request.uploadId] = it
                        }
                        val transfer = try {
                            // resource.uploadUri was checked above. A constructor failure is
                            // rewrapped as GENERAL_ILLEGAL_TRANSFER_URL, which is not retried.
                            CGateNormalUploadTransfer(resource.uploadUri, false)
                        } catch (e: SmartDriveException) {
                            throw SmartDriveException(ErrorType.GENERAL_ILLEGAL_TRANSFER_URL, e)
                        }
                        // Runs whenever the channel closes, whether after onCompleted, after an
                        // exception or on collector cancellation, so the canceller is also
                        // triggered after a normal finish.
                        invokeOnClose {
                            canceller.cancel()
                        }
                        // trySend does not suspend; if the channel buffer is full the progress
                        // update is dropped instead of blocking the transfer callback.
                        val listeners = listOf(
                            MailDropProgressAdapter(
                                onProgress = { progress ->
                                    trySend(
                                        MailDropUploadState.Uploading(
                                            progressPercent = progress,
                                            uploadId = request.uploadId,
                                            fileName = request.fileName,
                                            fileSize = request.fileSize
                                        )
                                    )
                                },
                                onCompleted = { close() }
                            )
                        )
                        transfer.upload(
                            resource,
                            recentDownloadFile,
                            request.uploadId,
                            canceller,
                            listeners
                        )
                        // The callbackFlow block must not return, or the channel would complete
                        // before any transfer callback arrives. It ends when onCompleted closes it,
                        // when the upload throws, which emitAll then rethrows, or when the
                        // collector is cancelled.
                        awaitCancellation()
                    }
                )
                Timber.tag(TAG).d("File transfer completed for uploadId=${request.uploadId}")
                Timber.tag(TAG).d("Syncing uploaded resource to local DB for uploadId=${request.uploadId}")
                // Reached only when emitAll returns normally, that is, after onCompleted closed
                // the channel without an error.
                uploadRepository.notifyResourceUpdate(
                    request.parentResourceId,
                    resource
                )
                Timber.tag(TAG).d("Resource sync completed for uploadId=${request.uploadId}, resourceId=$finalResourceKey")
                Timber.tag(TAG).d("Triggering storage quota refresh for uploadId=${request.uploadId}")
                // tryEmit does not suspend, and its result is ignored, so the upload succeeds even
                // if the refresh request is not accepted.
                quotaRepository.manualRefreshTrigger.tryEmit(Unit)
                // The share URL is built from the share URI checked earlier, and the byte size is
                // formatted for display using the formatter's context.
                emit(
                    MailDropUploadState.Success(
                        uploadId = request.uploadId,
                        sharableUrl = shareUrlHelper.constructShareUrl(shareableUri),
                        fileName = request.fileName,
                        resourceId = finalResourceKey,
                        fileSize = Formatter.formatShortFileSize(
                            fileSizeFormatter.context,
                            request.fileSize
                        )
                    )
                )
            } finally {
                Timber.tag(TAG).d("Cleaning up temp upload file for uploadId=${request.uploadId}")
                FileUtils.deleteFileIfItsTemporaryUpload(
                    AccountId(request.accountUuid),
                    recentDownloadFile
                )
            }
        }.catch { throwable ->
            when (throwable) {
                is IOException -> {
                    // IOExceptions are mapped to error types: FileNotFoundException and
                    // IOExceptions without a matching message become GENERAL_DATA_INCONSISTENT,
                    // while a message containing "No space left" or "Quota exceeded"
                    // (case-sensitive) becomes GENERAL_NOT_ENOUGH_DISK_SPACE. None of these types
                    // is retried. Other throwables pass through unchanged.
                    when (throwable) {
                        is FileNotFoundException -> {
                            throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, throwable)
                        }

                        else -> {
                            if (throwable.message?.contains(
                                    "No space left",
                                    ignoreCase = false
                                ) == true ||
                                throwable.message?.contains(
                                    "Quota exceeded",
                                    ignoreCase = false
                                ) == true
                            ) {
                                throw SmartDriveException(ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE, throwable)
                            }
                            throw SmartDriveException(
                                ErrorType.GENERAL_DATA_INCONSISTENT,
                                throwable
                            )
                        }
                    }
                }

                else -> throw throwable
            }
        }.retryWhen { cause, attempt ->
            Timber.w(cause, "Upload attempting to retry, attempt:${attempt + 1} cause:${cause.message}")
            // Only SmartDriveException can be retried; any other cause goes straight to the next
            // catch.
            val exception = cause as? SmartDriveException ?: return@retryWhen false
            val retryErrorTypes = setOf(
                ErrorType.GENERAL_NETWORK_CONNECTION_ERROR,
                ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION,
                ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS,
                ErrorType.GENERAL_NETWORK_SERVER_ERROR,
                ErrorType.NETWORK_RESPONSE_BAD_GATEWAY,
                ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE
            )
            // attempt starts at 0, so retries happen for attempts 0 and 1 only, giving at most
            // three runs. The delay is 1000 ms before the first retry and 2000 ms before the
            // second, so the 10000 ms cap is never reached with this bound. A retry restarts the
            // whole inner flow, from the Config state through getUploadUrl and the local copy.
            if (exception.type in retryErrorTypes && attempt + 1 < 3) {
                val delayMillis = (1000L * (1 shl attempt.toInt())).coerceAtMost(10000)
                delay(delayMillis) // exponential backoff
                // Emitted after the delay, with a 1-based attempt number.
                emit(
                    MailDropUploadState.Retrying(
                        uploadId = request.uploadId,
                        cause = cause,
                        attempt = attempt + 1
                    )
                )
                true
            } else {
                false
            }
        }.catch { throwable ->
            val error = when (throwable) {
                is MailDropError -> throwable
                is SmartDriveException -> MailDropError.UploadFailed(
                    request,
                    throwable.type.value
                )

                else -> MailDropError.GenericException(throwable.message ?: "Unknown error occurred")
            }
            // Emitting Failed instead of rethrowing means errors from the transfer stage never
            // reach the outer catch. MailDropError passes through, SmartDriveException becomes
            // UploadFailed carrying the request and the error type's value, and anything else
            // becomes GenericException.
            emit(
                MailDropUploadState.Failed(
                    uploadId = request.uploadId,
                    exception = error
                )
            )
        }.onCompletion {
            // Runs once, after retries are exhausted or the flow succeeds, fails or is cancelled,
            // and removes the last attempt's canceller.
            cancellerMap.remove(request.uploadId)
        }.flowOn(ioDispatcher)
    }.catch { throwable ->
        val error = when (throwable) {
            is MailDropError -> throwable
            else -> MailDropError.GenericException(throwable.message ?: "Uploading as Maildrop failed")
        }
        // Uses the uploadId parameter, since this catch also handles errors raised before a
        // request was built.
        emit(
            MailDropUploadState.Failed(
                uploadId = uploadId,
                exception = error
            )
        )
    }

    /**
     * Validates the constant folder name, creates the folder in ROOT if it is missing, then lists
     * ROOT's children to get the folder's Resource. If no child has that exact name,
     * ResourceNotFound lists every child name found.
     */
    suspend fun createDirectoryIfNeeded(id: AccountId): Resource {
        val baseName = DEFAULT_NEW_MAIL_DROP_FOLDER_NAME
        val fileExtension: String = FilenameUtils.getExtension(baseName)
        Timber.tag(TAG).d("Validating resource name: $baseName [1/2]")
        if (baseName.isBlank()) {
            Timber.tag(TAG).d("Resource name is empty [x/2]")
            val message = "Resource name is empty"
            throw MailDropError.CreateResource(message)
        }

        // Only TOO_LONG and INVALID_CHARACTERS stop the upload.
        when (WinNameValidator.getFileNameValidation(baseName)) {
            WinNameValidator.FileNameValidation.TOO_LONG -> {
                Timber.tag(TAG).d("Resource name is too long [x/2]")
                val message = "Resource name is too long"
                throw MailDropError.CreateResource(message)
            }

            WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> {
                Timber.tag(TAG).d("Resource name contains invalid characters [x/2]")
                val message = "Resource name contains invalid characters"
                throw MailDropError.CreateResource(message)
            }

            else -> {
                // every other result is accepted
            }
        }

        Timber.tag(TAG).d("Resource name: $baseName is valid [2/2]")
        createFolder(id, baseName)
        // Get child resources to find the details of the Maildrop folder
        val childrenResources = resourceHelper.getChildrenResources(id, ROOT, null)
        // The match is exact and case-sensitive, and the first matching child wins if several
        // share the name.
        val newFolderResource = childrenResources.find { it.name == baseName }
        return newFolderResource ?: throw MailDropError.ResourceNotFound(
            "Resource with name $baseName not found in children resources ${
                childrenResources.joinToString { it.name }
            }"
        )
    }

    /**
     * Create a folder with the given name in the root directory
     *
     * This function creates a new folder with the specified name in the user's root
     * folder, unless a folder with that name already exists there.
     *
     * @param id The [AccountId] of the user creating the folder
     * @param name The desired name of the folder to be created
     *
     */
    suspend fun createFolder(id: AccountId, name: String) {
        Timber.tag(TAG).d("Creating folder - Creating MailDrop folder: $name [1/3]")

        // Creation is skipped when a directory with this name already exists in ROOT, so repeated
        // uploads reuse one folder.
        val shouldCreateFolder = !resourceRepository.directoryExists(id, ROOT, name)
        if (shouldCreateFolder) {
            Timber.tag(TAG).d("Creating folder - Maildrop folder with name: $name in directory $ROOT does not exist. Creating... [2/3]")
            // The result of createDirectory is only logged; the folder's Resource is looked up
            // afterwards by createDirectoryIfNeeded.
            val created = resourceRepository.createDirectory(
                ROOT,
                name
            )
            Timber.tag(TAG).d("Creating folder - MailDrop folder: $name created successfully: $created [3/3]")
        } else {
            Timber.tag(TAG).d("Creating folder - Maildrop folder with name: $name in directory $ROOT already exists [x/2]")
        }
    }

    /**
     * ROOT is the parent used for the existence check, the creation and the child listing, so all
     * three refer to the same directory.
     */
    companion object {
        private const val TAG = "MailDropFacade"
        private const val DEFAULT_NEW_MAIL_DROP_FOLDER_NAME = "E-mail attachments"

        @JvmField
        val ROOT: String = SmartDriveCommunicator.aliases.root
    }
}
