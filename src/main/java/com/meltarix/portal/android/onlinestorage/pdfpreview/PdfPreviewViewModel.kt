/*
 * Drives a file preview screen through one UI state flow and one download progress flow.
 * CollectIdentifiers must come first, because LoadFile and Download read the lateinit account and
 * resource it sets. LoadFile picks a path from the MIME type. A PDF is rendered from its local
 * copy. Other files that the preview repository supports stream a preview file through
 * showPreviewFile, and anything else becomes an error. Download either enqueues background work
 * under this instance's UUID, whose progress the init block copies into the progress flow, or
 * starts the preview stream.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.pdfpreview.renderer.PdfPagesRenderer
import com.meltarix.portal.android.onlinestorage.pdfpreview.renderer.PdfStatus
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * ioDispatcher is used for rendering and is handed to the renderer. mainScope is used only for
 * cleanup after viewModelScope has ended.
 */
class PdfPreviewViewModel(
    context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val oovPreviewRepository: OOVPreviewRepository,
    private val fileUtil: FileUtilsWrapper,
    private val workInitializer: ExternalDownloadInitializer,
    private val ioDispatcher: CoroutineContext,
    private val mainScope: CoroutineScope,
) : ViewModel() {

    /**
     * The Page state carries only a page count, so the page content itself has to come from this
     * renderer.
     */
    internal val pdfRenderer = PdfPagesRenderer(context, ioDispatcher)

    /**
     * Stays Loading until a LoadFile branch or a download status replaces it. Each update writes a
     * whole new state object.
     */
    private val _state = MutableStateFlow<PdfPreviewUiState>(PdfPreviewUiState.Loading)
    val state: StateFlow<PdfPreviewUiState> = _state.asStateFlow()

    /**
     * Set only by CollectIdentifiers. Any other event that arrives first throws
     * UninitializedPropertyAccessException when it reads these fields.
     */
    private lateinit var accountId: AccountId
    private lateinit var resource: Resource

    /**
     * One ID for the whole ViewModel instance. Every Download event enqueues under it, and init
     * watches work info for this same ID.
     */
    private val downloadRequestId = UUID.randomUUID()
    /**
     * Written from two sources: the integer work progress observed in init, and the preview
     * download fraction that showPreviewFile scales by 100.
     */
    private val _downloadProgressState: MutableStateFlow<Int> = MutableStateFlow(0)
    val downloadProgressState: StateFlow<Int> = _downloadProgressState.asStateFlow()

    override fun onCleared() {
        // viewModelScope is already cancelled when onCleared runs, so the suspending close is
        // launched on the longer-lived mainScope.
        mainScope.launch { pdfRenderer.close() }
    }

    fun onEvent(event: PdfPreviewEvent) {
        when (event) {
            is PdfPreviewEvent.CollectIdentifiers -> {
                accountId = event.accountId
                resource = event.resource
            }
            is PdfPreviewEvent.LoadFile -> {
                // startsWith also matches MIME types that carry parameters. A null MIME type fails
                // this check and falls through to the preview support check.
                if (resource.mimeType?.startsWith("application/pdf") == true) {
                    viewModelScope.launch {
                        // If the PDF is already on disk, it is rendered off the main thread. If
                        // not, the not-cached state offers a download.
                        if (fileUtil.isFileOnDisk(accountId, resource)) {
                            withContext(ioDispatcher) {
                                renderPdf(FileUtils.getFileForUri(accountId, resource))
                            }
                        } else {
                            showNotCachedState(download = true, retry = true)
                        }
                    }
                } else if (oovPreviewRepository.isPreviewSupported(resource.name)) {
                    viewModelScope.launch {
                        // A null account skips the brand check and continues to the normal cached
                        // or not-cached decision.
                        val account = onlineStorageAccountManager.getAccount(accountId)

                        // Accounts of brand 3 get the not-cached state without download or retry
                        if (account != null && account.hostAccount.brand == 3) {
                            showNotCachedState(download = false, retry = false)
                            return@launch
                        }

                        // If the preview file is already downloaded, showPreviewFile goes straight
                        // to rendering it. Otherwise the user is offered a download.
                        if (oovPreviewRepository.isFileDownloaded(accountId, resource)) {
                            showPreviewFile()
                        } else {
                            showNotCachedState(download = true, retry = true)
                        }
                    }
                } else {
                    // Files that are neither PDF nor preview-supported fail immediately, without
                    // launching a coroutine.
                    _state.value = PdfPreviewUiState.Error(resource.name)
                }
            }
            is PdfPreviewEvent.Download -> {
                // Copied into a local so that the null check smart-casts it.
                val mimeType = resource.mimeType
                if (mimeType != null && mimeType.startsWith("application/pdf")) {
                    val localFile = SmartDriveFileUtils.getCacheFile(FileUtils.getDirectories().moduleCacheDir, accountId, resource)
                    // Enqueued under downloadRequestId, so the observer set up in init picks up
                    // this work's progress.
                    workInitializer.initialize(
                        context = event.context,
                        uuid = downloadRequestId,
                        accountId = accountId,
                        targetFile = localFile,
                        parentResourceKey = resource.parentResourceId,
                        selectableItem = resource,
                    )
                    // isPreviewFile is false here and true in showPreviewFile.
                    _state.update {
                        PdfPreviewUiState.DownloadInProgress(
                            resource.name,
                            false,
                            DigitalStorageFormatter.format(resource.size),
                            ThumbnailUtils.buildThumbnailUrl(resource, 1920, 1920),
                        )
                    }
                } else if (oovPreviewRepository.isPreviewSupported(resource.name)) {
                    // For preview-supported non-PDF files, a download is just the preview stream,
                    // which reports its own progress.
                    showPreviewFile()
                }
            }
        }
    }

    /**
     * Maps the loader result to a state. A null renderer yields a page count of 0, and PdfError
     * and FileError both become the same Error state.
     */
    private suspend fun renderPdf(file: File) {
        when (pdfRenderer.loadFile(file)) {
            PdfStatus.Loaded -> _state.update { PdfPreviewUiState.Page(pdfRenderer.renderer?.pageCount ?: 0) }
            PdfStatus.RequiresPassword -> _state.update { PdfPreviewUiState.RequiresPassword(resource.name) }
            PdfStatus.PdfError -> _state.update { PdfPreviewUiState.Error(resource.name) }
            PdfStatus.FileError -> _state.update { PdfPreviewUiState.Error(resource.name) }
        }
    }

    /**
     * download sets showDownload. The isPreviewFile flag is worked out from the MIME type and does
     * not depend on the caller.
     */
    private fun showNotCachedState(download: Boolean, retry: Boolean) {
        _state.update {
            PdfPreviewUiState.NoCachedFile(
                fileName = resource.name,
                // Only the PDF branch of LoadFile shows a file of its own; the others show a preview.
                isPreviewFile = resource.mimeType?.startsWith("application/pdf") != true,
                size = DigitalStorageFormatter.format(resource.size),
                thumbnail = ThumbnailUtils.buildThumbnailUrl(resource, 1920, 1920),
                showDownload = download,
            )
        }
    }

    /**
     * Each call starts its own collector in viewModelScope. Because renderPdf suspends inside
     * onEach, later statuses wait until rendering finishes.
     */
    private fun showPreviewFile() {
        oovPreviewRepository.getPreviewFile(accountId, resource)
            .onEach { downloadStatus ->
                when (downloadStatus) {
                    is OOVPreviewRepository.DownloadStatus.Error -> _state.value = PdfPreviewUiState.Error(resource.name)
                    is OOVPreviewRepository.DownloadStatus.Success -> renderPdf(downloadStatus.file)
                    is OOVPreviewRepository.DownloadStatus.Downloading -> {
                        _state.update {
                            PdfPreviewUiState.DownloadInProgress(
                                resource.name,
                                true,
                                DigitalStorageFormatter.format(resource.size),
                                ThumbnailUtils.buildThumbnailUrl(resource, 1920, 1920),
                            )
                        }
                        // Example: a progress of 0.425 becomes 42.5, and toInt truncates it to 42.
                        _downloadProgressState.value = (downloadStatus.progress * 100.0F).toInt()
                    }
                    is OOVPreviewRepository.DownloadStatus.Idle -> { _state.value = PdfPreviewUiState.Loading }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs at construction, before any work exists for the ID. Until then the flow emits null work
     * info, which is filtered out.
     */
    init {
        val workInfos = WorkManager.getInstance(context)
            .getWorkInfoByIdFlow(downloadRequestId)

        // The progress key must match the one the download work writes, and a missing key reads as
        // 0. Since launchIn keeps stateIn subscribed for the whole viewModelScope, WhileSubscribed
        // stops only after that scope ends. The initial 0 is emitted once.
        workInfos.filter { it != null }
            .map { workInfo ->
                workInfo!!.progress.getInt("key_ExternalDownloadWork-progress", 0)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
                initialValue = 0,
            )
            .onEach {
                // Overwrites any value the preview stream wrote, because both paths share this
                // flow.
                _downloadProgressState.value = it
            }
            .launchIn(viewModelScope)
    }
}
