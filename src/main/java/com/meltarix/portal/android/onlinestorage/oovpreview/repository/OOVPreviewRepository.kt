package com.meltarix.portal.android.onlinestorage.oovpreview.repository

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.kilobytes
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.megabytes
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import timber.log.Timber

class OOVPreviewRepository(
    private val fileUtilsWrapper: FileUtilsWrapper,
    private val oovPreviewCommunicator: OOVPreviewCommunicator,
    private val ioDispatcher: CoroutineContext
) {
    /**
     * SupervisorJob keeps one failed download or cleanup from cancelling the others.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())
    private val downloads = mutableMapOf<File, StateFlow<DownloadStatus>>()

    internal var cleanupJob: Job? = null
        private set

    private var supportedFileExtensions = SUPPORTED_FILE_EXTENSIONS

    init {
        // Best effort to get this from the server instead of storing it client-side. If this for
        // some reason fails, fall back to the app defaults that we know were supported at one point.
        scope.launch {
            // getOrThrow turns a failed Result into an exception so retryWhen and catch can see
            // it.
            flow { emit(oovPreviewCommunicator.getSupportedFileTypes().getOrThrow()) }
                .retryWhen { cause, attempt ->
                    Timber.w(cause, "Failed to fetch supported file types")

                    val shouldRetry = attempt < RETRY_COUNT
                    // The delay grows linearly: attempt 0 waits 3s, attempt 4 waits 15s.
                    delay(RETRY_DELAY * (attempt + 1).toInt())

                    return@retryWhen shouldRetry
                }
                .catch { Timber.e(it, "Failed to fetch supported file types, proceeding with default values")}
                .collect { response -> supportedFileExtensions = response.supportedFileTypes.toSet() }
        }

    }

    suspend fun cleanupCache() =

        withContext(ioDispatcher) {

            // Pruning failures are logged only, so a failed cleanup never fails the caller or the
            // cleanup job.
            runCatching {
                fileUtilsWrapper.pruneOOVPreviewCache(MAX_CACHE_STORAGE, STORAGE_TO_FREE)
            }.onFailure { cause ->
                Timber.e(cause, "Failed to trim preview cache.")
            }
        }

    /**
     * Fetch the preview of [resource], emitting status updates into the returned flow. If the
     * file is not yet downloaded, progress will be tracked in the emitted value and emit [DownloadStatus.Success]
     * once the content is ready for consumption.
     */
    fun getPreviewFile(accountId: AccountId, resource: Resource): StateFlow<DownloadStatus> {
        val cacheFile = SmartDriveFileUtils.getCacheFile(fileUtilsWrapper.getOOVPreviewCacheDir(), accountId, resource)

        // One shared flow per cache file, so concurrent callers observe a single download. An
        // entry whose current value is Error is replaced by a fresh flow.
        val downloadFlow = downloads[cacheFile]
            // Ignore and retry failed downloads
            ?.takeIf { download -> download.value !is DownloadStatus.Error }
            ?: flow<DownloadStatus> {
                // If the file exists and was fully downloaded previously, just emit the downloaded source
                // without re-downloading anything.
                if (cacheFile.exists()) {
                    emit(DownloadStatus.Success(cacheFile))
                    return@flow
                }

                emit(DownloadStatus.Downloading(0f))

                // Download to a temporary file and rename once finished to avoid thinking partially downloaded files are complete
                val partialFile = File("${cacheFile.absolutePath}.download")
                var error: Throwable? = null

                try {
                    partialFile.parentFile?.mkdirs()
                    partialFile.delete()
                    partialFile.createNewFile()

                    val body = oovPreviewCommunicator.getPreviewPdf(
                        accountId = accountId,
                        path = resource.resourceId.removePrefix("resource/")
                    ).getOrThrow()
                    var downloadedBytes = 0L

                    // contentLength() is -1 when the size is unknown. In that case only 0 and 1
                    // progress are emitted.
                    val expectedContentLength = body.contentLength().toFloat()
                    body.source().use { source ->
                        partialFile.sink().buffer().use { sink ->

                            while (!source.exhausted()) {
                                // Each read moves at most one DOWNLOAD_PROGRESS_BYTES chunk, so a
                                // 1 MB body emits about a thousand progress values.
                                downloadedBytes += source.read(sink.buffer, DOWNLOAD_PROGRESS_BYTES.inBytes)

                                if (expectedContentLength > 0) {
                                    emit(DownloadStatus.Downloading(downloadedBytes / expectedContentLength))
                                }
                            }
                        }
                    }


                    emit(DownloadStatus.Downloading(1f))
                    // The cache file only appears after the whole body is written, which is what
                    // lets the exists() check above treat it as complete.
                    partialFile.renameTo(cacheFile)

                    emit(DownloadStatus.Success(cacheFile))
                    // Removes the partial file if the rename did not succeed.
                    partialFile.delete()
                } catch (cause: TimeoutCancellationException) {
                    // TimeoutCancellationException is a subclass of CancellationException, so it
                    // has to be caught first to be reported as an Error instead of being rethrown
                    // as a plain cancellation.
                    error = cause
                } catch (cause: CancellationException) {
                    // Don't want to convert cancellations into Error states.
                    // Rethrow, and let another fetch restart a download.
                    throw cause
                } catch (cause: Throwable) {
                    error = cause
                }

                if (error != null) {
                    Timber.e(error)
                    emit(DownloadStatus.Error(error))
                }
            }.stateIn(scope, SharingStarted.WhileSubscribed(), DownloadStatus.Idle)

        downloads[cacheFile] = downloadFlow

        // Prune the cache whenever results are loaded
        if ((cleanupJob?.isActive ?: false).not()) {
            // Only one cleanup runs at a time. Collecting with first() also counts as a
            // subscriber, so it keeps this download running until it finishes or fails.
            cleanupJob = scope.launch {
                // Wait for the next download to finish without blocking emission
                downloadFlow.first { it is DownloadStatus.Success || it is DownloadStatus.Error }
                cleanupCache()
            }
        }

        return downloadFlow
    }

    /**
     * Checks whether the preview of [resource] was downloaded already, waiting for a running cache cleanup first.
     */
    suspend fun isFileDownloaded(accountId: AccountId, resource: Resource): Boolean = withContext(ioDispatcher) {
        // Waits for a running prune so the file isn't deleted right after being reported present.
        cleanupJob?.join()

        SmartDriveFileUtils.getCacheFile(fileUtilsWrapper.getOOVPreviewCacheDir(), accountId, resource).exists()
    }

    /**
     * Check if the preview function supports viewing [fileName].
     */
    fun isPreviewSupported(fileName: String): Boolean {
        // Suffix match ignoring case, e.g. "Report.PDF" matches "pdf".
        return supportedFileExtensions.any { extension ->
            fileName.endsWith(".${extension.removePrefix(".")}", ignoreCase = true)
        }
    }

    sealed interface DownloadStatus {
        data class Downloading(val progress: Float) : DownloadStatus
        data class Success(val file: File) : DownloadStatus
        data class Error(val error: Throwable) : DownloadStatus
        data object Idle : DownloadStatus
    }

    private companion object {
        /**
         * The OOV preview files are temporary and not needed once it is viewed. For that to work as expected,
         * they need to be removed from disk regularly, but not *too* regularly. Cached files will be discarded
         * only when the total amount of temporary data stored exceeds [MAX_CACHE_STORAGE], cleaning the cache
         * until there are [STORAGE_TO_FREE] discarded.
         */
        val MAX_CACHE_STORAGE = 50.megabytes
        val STORAGE_TO_FREE = 25.megabytes

        /**
         * Downloads will report progress while reading every [DOWNLOAD_PROGRESS_BYTES] bytes
         */
        val DOWNLOAD_PROGRESS_BYTES = 1.kilobytes

        /**
         * Contains a list of file types we've observed are supported by OOV Preview. This list
         * *will* change without warning and cannot be relied upon. In case fetching the latest
         * details from the server fails for any reason, this should at least give a view into
         * what used to be the most recent values.
         */
        val SUPPORTED_FILE_EXTENSIONS = arrayOf(
            "doc",
            "docx",
            "odt",
            "rtf",
            "txt",
            "xls",
            "xlsx",
            "ods",
            "csv",
            "ppt",
            "pptx",
            "odp",
            "pdf",
            "dot",
            "dotx"
        ).toSet()

        const val RETRY_COUNT: Byte = 5

        val RETRY_DELAY = 3.seconds
    }
}
