/*
 * Drives a cloud file preview screen: user actions go to a UnifiedPreviewStateHolder, its state is
 * copied into a screen-state flow, and the command it returns either starts a content load or
 * sends an external-viewer intent out through hostEvents. Content for an item is built on the IO
 * dispatcher from the Resource stored under its id in resourcesById, and the MIME type decides the
 * kind of content. The loader writes each result back into the holder and republishes the screen
 * state. An item id with no entry in the map resolves to a failed preview.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.unifiedpreview.HostEvent
import com.meltarix.portal.android.unifiedpreview.model.FailureReason
import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import com.meltarix.portal.android.unifiedpreview.model.PreviewSource
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewCommand
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewState
import com.meltarix.portal.android.unifiedpreview.state.UnifiedPreviewContentLoader
import com.meltarix.portal.android.unifiedpreview.state.UnifiedPreviewStateHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class CloudFilePreviewViewModel(
    private val downloadUrlRepository: DownloadUrlRepository,
    repository: ResourceRepository,
    private val oovPreviewRepository: OOVPreviewRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    preferences: DeveloperPreferences,
    private val api: HostApi,
    private val ioDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * Keyed by preview item id. It is read on the IO dispatcher during content resolution, and a
     * ConcurrentHashMap lets those reads run alongside writes from other threads.
     */
    @VisibleForTesting
    internal val resourcesById = ConcurrentHashMap<String, Resource>()

    internal val previewStateHolder = UnifiedPreviewStateHolder()

    @Suppress("MagicNumber")
    var previewSize = 1_920

    /**
     * Seeded from the holder's current state so collectors get a consistent value before any
     * action arrives.
     */
    internal val _state = MutableStateFlow(toScreenState(previewStateHolder.state.value))
    val state: StateFlow<CloudFilePreviewScreen.State> = _state.asStateFlow()

    /**
     * The loader calls resolveCloudContent for an item id, then hands the result to the callback.
     * The callback has to republish _state, because updating the holder alone would not reach the
     * screen.
     */
    internal val cloudContentLoader = UnifiedPreviewContentLoader(
        scope = viewModelScope,
        dispatcher = ioDispatcher,
        resolveContent = ::resolveCloudContent,
        onContentResolved = { itemId, content ->
            previewStateHolder.updateItemContent(itemId = itemId, content = content)
            _state.value = toScreenState(previewStateHolder.state.value)
        }
    )

    /**
     * With no replay, an event emitted while nothing collects is dropped. The one-slot buffer lets
     * tryEmit succeed once while a collector is busy, and a second pending event is lost.
     */
    private val _hostEvents = MutableSharedFlow<HostEvent>(extraBufferCapacity = 1)
    val hostEvents = _hostEvents.asSharedFlow()

    companion object {
        // currentResourceId is null when currentPage is outside the item list, for example page 0
        // with no items.
        fun toScreenState(state: UnifiedPreviewState): CloudFilePreviewScreen.State =
            CloudFilePreviewScreen.State(
                unifiedPreviewState = state,
                currentResourceId = state.items.getOrNull(state.currentPage)?.id
            )
    }

    fun onAction(action: CloudFilePreviewScreen.Action) {
        when (action) {
            is CloudFilePreviewScreen.Action.Preview -> {
                // The holder handles the action first, and its new state is published before the
                // command runs, so a page change shows before its content starts loading.
                val command = previewStateHolder.onAction(action.action)
                _state.value = toScreenState(previewStateHolder.state.value)

                when (command) {
                    is UnifiedPreviewCommand.LoadContent -> {
                        cloudContentLoader.load(command.itemId)
                    }

                    is UnifiedPreviewCommand.OpenExternally -> {
                        val resource = resourcesById[command.itemId]
                        val accountId = onlineStorageAccountManager.selectedAccountId
                        // Without a stored resource or a selected account the command does nothing
                        // and emits no event.
                        if (resource != null && accountId != null) {
                            // The file goes to the other app through this app's provider, with a read grant.
                            val contentUri = FileUtils.buildContentUriForResource(api.application, accountId, resource)
                            val intent = Intent(Intent.ACTION_VIEW)
                                .setDataAndNormalize(contentUri)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            _hostEvents.tryEmit(HostEvent.LaunchIntent(intent))
                        }
                    }

                    is UnifiedPreviewCommand.SubmitPassword,
                    null -> Unit
                }
            }

            // These screen actions are accepted but have no effect in this class.
            CloudFilePreviewScreen.Action.Cast, CloudFilePreviewScreen.Action.Delete,
            CloudFilePreviewScreen.Action.Share, CloudFilePreviewScreen.Action.ShowInfo -> Unit
        }
    }

    /**
     * Checks run in order: image, video, audio, PDF by MIME prefix, then document support by file
     * name, else Unsupported. A null MIME type fails the first four checks and falls through to
     * the name check.
     */
    private suspend fun resolveCloudContent(itemId: String): PreviewContent = withContext(ioDispatcher) {
        try {
            val resource = resourcesById[itemId]
                ?: return@withContext PreviewContent.Failed()
            val mimeType = resource.mimeType
            when {
                MimeUtils.isImage(mimeType) -> toImageContent(resource)
                    ?: PreviewContent.Failed()

                MimeUtils.isVideo(mimeType) -> toPreviewContentOrFailed(resource, PreviewContent::Video)
                MimeUtils.isAudio(mimeType) -> toPreviewContentOrFailed(resource, PreviewContent::Audio)
                mimeType?.startsWith("application/pdf") == true ->
                    toPreviewContentOrFailed(resource, PreviewContent::Pdf)

                oovPreviewRepository.isPreviewSupported(resource.name) -> toDocumentContent(resource)
                else -> PreviewContent.Unsupported
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException subtype, so this catch must
            // come first. A timeout then becomes a failed preview instead of cancelling the load.
            PreviewContent.Failed(FailureReason.Unknown)
        } catch (e: CancellationException) {
            // Real cancellation is rethrown so the surrounding coroutine stops rather than storing
            // a failure.
            throw e
        } catch (_: Throwable) {
            // Any other error, including one from the document flow, becomes a generic failure.
            PreviewContent.Failed(FailureReason.Unknown)
        }
    }

    private suspend fun toDocumentContent(resource: Resource): PreviewContent {
        // Without a selected account the document cannot be fetched, and this is reported as
        // ResourceNotFound.
        val accountId = onlineStorageAccountManager.selectedAccountId
            ?: return PreviewContent.Failed(FailureReason.ResourceNotFound)
        // Skips progress statuses and waits for the first Success or Error. If the flow ends
        // without either, first throws, and resolveCloudContent turns that into an Unknown
        // failure.
        val status = oovPreviewRepository.getPreviewFile(accountId, resource)
            .first { status ->
                status is OOVPreviewRepository.DownloadStatus.Success ||
                    status is OOVPreviewRepository.DownloadStatus.Error
            }

        // The filter above lets only Success or Error through, so the else branch only satisfies
        // exhaustiveness.
        return when (status) {
            is OOVPreviewRepository.DownloadStatus.Success ->
                PreviewContent.Document(PreviewSource.LocalFile(status.file))
            is OOVPreviewRepository.DownloadStatus.Error ->
                PreviewContent.Failed(FailureReason.DocumentRenderFailed)
            else -> error("Unexpected terminal document preview status: $status")
        }
    }

    @Suppress("MagicNumber")
    fun toImageContent(resource: Resource): PreviewContent.Image? {
        // Null means no thumbnail URL can be built, and the caller then returns a failed image
        // preview.
        val zoomedUrl = ThumbnailUtils.buildThumbnailUrl(resource, 1_920, 1_920) ?: return null
        val previewUrl = ThumbnailUtils.buildThumbnailUrl(resource, previewSize, previewSize)
        return PreviewContent.Image(
            source = PreviewSource.Url(zoomedUrl),
            previewSource = previewUrl
                ?.takeIf { it != zoomedUrl }
                ?.let(PreviewSource::Url)
        )
    }

    private fun toPreviewContentOrFailed(
        resource: Resource,
        createContent: (PreviewSource) -> PreviewContent
    ): PreviewContent {
        // The download URI is wrapped by the given factory, for example PreviewContent::Video, so
        // video, audio and PDF share one error mapping.
        return when (val result = downloadUrlRepository.getDownloadUriForResource(resource)) {
            is Result.Success -> createContent(PreviewSource.AndroidUri(result.data))
            is Result.Error -> {
                // Checked in order: disk space, then not found, then any network type. A
                // NETWORK_RESPONSE_NOT_FOUND error therefore maps to ResourceNotFound before the
                // NoNetwork test is reached. Errors that are not SmartDriveException map to
                // Unknown.
                val reason = when (val error = result.error) {
                    is SmartDriveException -> when {
                        error.type == ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE ->
                            FailureReason.StorageFull
                        error.type == ErrorType.NETWORK_RESPONSE_NOT_FOUND ->
                            FailureReason.ResourceNotFound
                        error.type.isNetworkException() ->
                            FailureReason.NoNetwork
                        else -> FailureReason.DownloadFailed
                    }
                    else -> FailureReason.Unknown
                }
                // The failure reason lets the screen tell a full disk, a missing file, no network
                // and a general download error apart.
                PreviewContent.Failed(reason)
            }
        }
    }
}
