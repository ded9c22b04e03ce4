/*
 * Backs a paged media viewer by holding the filtered list of previewable resources, the selected
 * index and one-shot UI events, all published through LiveData. initialize and onResourceChanged
 * call updateResources, which filters the list on ioDispatcher and emits the page position to
 * show. onPageSelected then sets currentResourceIndex from the position it is given. Every path
 * that changes the selection calls castResource, which first fetches a download URI for audio and
 * video, and then posts a sticky PreviewFragmentSelectedEvent. Deletion trashes the current item,
 * steps the index back one and rebuilds the list, or signals lastItemDeleted when nothing is left.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.utils.DataHelper
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal class MediaBrowserViewModel(
    private val downloadUrlRepository: DownloadUrlRepository,
    private val resourceRepository: ResourceRepository,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val oovPreviewRepository: OOVPreviewRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    hostApi: HostApi,
    private val ioDispatcher: CoroutineContext,
) : ViewModel() {

    /**
     * Remote config is read for the selected account, or for an empty id when no account is
     * selected. The flow stays active for 5 seconds after the last collector leaves and reports
     * false until the first value arrives.
     */
    val shareV2EnabledState = hostApi.remoteConfigsRepository
        .getUserConfigFlow(onlineStorageAccountManager.selectedAccount?.accountId?.value ?: "", ShareV2Config::class)
        .map { it.isShareV2Enabled }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5.seconds.inWholeMilliseconds),
            initialValue = false
        )

    @Volatile
    private var currentResourceIndex: Int = -1
    private var isInitialized = false
    /**
     * Set by initialize and joined by onResourceChanged, so initialize must run first or that
     * access throws for an uninitialized lateinit.
     */
    lateinit var initializationJob: Job

    /**
     * Holds only previewable resources as filtered by updateResources, and currentResourceIndex
     * indexes into this list.
     */
    val resources: MutableLiveData<List<ResourceBasic>> = MutableLiveData()

    val deleteProgressDialog: MutableLiveData<Boolean> = MutableLiveData()
    val exception = SingleLiveData<Exception>()
    val alertMessage = SingleLiveData<Int>()
    val castResource = SingleLiveData<ResourceBasic>()
    val viewPagerPageChanger = MutableLiveData<Int>()
    val lastItemDeleted = SingleLiveData<Void?>()

    /**
     * Tracks the pending download-URI lookup of the last audio or video cast. A new cast cancels
     * it, so an older lookup cannot publish after a newer one.
     */
    private var uriLoadingJob: Job? = null

    fun initialize(selectedResource: ResourceBasic, initialResources: List<ResourceBasic>) {
        initializationJob = viewModelScope.launch {
            isInitialized = true
            updateResources(selectedResource, initialResources)
        }
    }

    // Selection change changes currentResourceIndex and casts a resource
    fun onPageSelected(position: Int) {
        viewModelScope.launch {
            // An out-of-range position, or a missing list, falls back to 0. For example, position
            // 5 on a 3-item list selects 0.
            currentResourceIndex = when {
                resources.value != null && position < resources.value!!.size -> position
                else -> 0
            }
            castResource(currentResource.toResource())
            EventBus.getDefault().postSticky(PreviewFragmentSelectedEvent(currentResource.toResource()))
        }
    }

    fun castCurrentResource() {
        viewModelScope.launch {
            castResource(currentResource.toResource())
        }
    }

    fun onResourceChanged(changedResource: Resource) {
        viewModelScope.launch {
            // Wait if initialization is not done yet
            initializationJob.join()

            val currentResource = currentResource
            // Nothing needs refreshing when the changed resource equals the one already shown.
            if (currentResource == changedResource) {
                return@launch
            }

            // Get View pager current resources
            val imageResources: MutableList<ResourceBasic> = ArrayList()
            // The shared IMAGE_BROWSER list is the unfiltered source, so the replacement is made
            // there and written back; a null list becomes empty.
            imageResources.addAll(DataHelper.getResources(DataHelper.DataType.IMAGE_BROWSER) ?: ArrayList())

            // Replace old resource with changed resource
            val resourceIndex = imageResources.indexOfFirst { it.resourceId == changedResource.resourceId }

            if (resourceIndex >= 0) {
                // Update item and store changes into view pager repository (DataHelper)
                imageResources[resourceIndex] = changedResource
                DataHelper.putResources(DataHelper.DataType.IMAGE_BROWSER, imageResources)
            }

            // Rebuilds the filtered list with the changed resource as the selection.
            // currentResourceIndex is not moved here, so the cast below uses the existing index
            // against the new list.
            updateResources(changedResource, imageResources)
            castResource(this@MediaBrowserViewModel.currentResource.toResource())
            EventBus.getDefault().postSticky(PreviewFragmentSelectedEvent(this@MediaBrowserViewModel.currentResource.toResource()))
        }
    }

    fun deleteCurrentItem(launchSource: MediaBrowserActivity.MediaLaunchSource) {
        viewModelScope.launch {
            deleteProgressDialog.value = true
            try {
                resourceRepository.moveToTrashOrDelete(currentResource)

                // Captured once, so the IO block removes exactly the trashed item even though
                // currentResourceIndex changes inside that block.
                val resourceToRemove = currentResource
                val imageResources = withContext(ioDispatcher) {
                    val imageResourcesModifiable: MutableList<ResourceBasic> = ArrayList(resources.value!!)
                    imageResourcesModifiable.remove(resourceToRemove)
                    val size = imageResourcesModifiable.size
                    // Selection steps back one unless the first item was deleted. Deleting index 3
                    // of 5 leaves 4 items and index 2, the item before it. Deleting index 0 keeps
                    // 0, which now holds the former second item.
                    if (size != 0) {
                        if (currentResourceIndex != 0) {
                            val index = currentResourceIndex - 1
                            currentResourceIndex = when {
                                resources.value != null && index < resources.value!!.size -> index
                                else -> 0
                            }
                        }
                    }
                    imageResourcesModifiable
                }

                deleteProgressDialog.value = false

                // Deleting from HISTORY posts no toast; every other source does.
                when (launchSource) {
                    MediaBrowserActivity.MediaLaunchSource.HISTORY -> Unit // no toast on this case
                    else -> {
                        Timber.d("Resource successfully moved to the trash")
                        alertMessage.value = R.plurals.cloud_info_files_deleted
                    }
                }

                val theLastImageRemoved = imageResources.isEmpty()

                if (theLastImageRemoved) {
                    // All images have been deleted
                    lastItemDeleted.value = null
                } else {
                    // updateResources filters the reduced copy again and emits the position of the
                    // item at the adjusted index.
                    updateResources(imageResources[currentResourceIndex], imageResources)
                    castResource(currentResource.toResource())
                    EventBus.getDefault().postSticky(PreviewFragmentSelectedEvent(currentResource.toResource()))
                }

                // Reached on both the empty and non-empty paths, so timeline listeners hear of
                // every successful delete.
                timelineAlteredEventBus.post()
            } catch (exception: Exception) {
                // Any exception thrown in the try block, including one from moveToTrashOrDelete,
                // hides the dialog and is published for the UI.
                deleteProgressDialog.value = false
                this@MediaBrowserViewModel.exception.value = exception
            }
        }
    }

    /**
     * Runs in its own coroutineScope, so the caller suspends until the URI lookup finishes or is
     * cancelled by a newer cast. Audio and video need a download URI, which is written onto the
     * resource before it is published, while other types are published at once. A failed lookup
     * publishes its error instead of a cast.
     */
    private suspend fun castResource(resource: Resource) = coroutineScope {
        val isVideo = MimeUtils.isVideo(resource.mimeType)
        if (isVideo || MimeUtils.isAudio(resource.mimeType)) {
            uriLoadingJob?.cancel()
            uriLoadingJob = launch {
                val downloadUriResult = withContext(ioDispatcher) {
                    downloadUrlRepository.getDownloadUriForResource(resource)
                }
                if (downloadUriResult is Result.Success) {
                    resource.downloadUri = downloadUriResult.data.toString()
                    castResource.value = resource
                } else {
                    exception.value = (downloadUriResult as Result.Error).error
                }
            }
        } else {
            castResource.value = resource
        }
    }

    /**
     * Throws if resources is unset or the index is out of range, including the initial -1.
     */
    val currentResource: ResourceBasic
        get() = resources.value!![currentResourceIndex]

    /**
     * selectedPagerPosition counts only kept items, so it is a position in the filtered list. For
     * example, [unsupported doc, image A, image B] with B selected yields [A, B] and position 1.
     * An absent selected id leaves the position at 0, and with duplicate ids the last match wins.
     */
    suspend fun updateResources(selectedResource: ResourceBasic, imageResources: List<ResourceBasic>) {
        val resourcesWithSelectedPosition = withContext(ioDispatcher) {
            var selectedPagerPosition = 0
            val resources = ArrayList<ResourceBasic>()
            var index = 0
            for (resource in imageResources) {
                if (resource.resourceId == selectedResource.resourceId) {
                    selectedPagerPosition = index
                }
                if (resource.isMedia || resource.isPdf || oovPreviewRepository.isPreviewSupported(resource.name)
                ) {
                    resources.add(resource)
                    index++
                }
            }
            ResourcesWithSelectedPosition(resources, selectedPagerPosition)
        }
        val resources = resourcesWithSelectedPosition.resources
        val selectedPagerPosition = resourcesWithSelectedPosition.selectedPosition
        // An empty result keeps the previous list and shows an error, but the position is still
        // emitted below.
        if (resources.isEmpty()) {
            alertMessage.value = R.string.cloud_toast_error_showing_image
        } else {
            this@MediaBrowserViewModel.resources.value = resources
        }
        viewPagerPageChanger.value = selectedPagerPosition
    }
}
