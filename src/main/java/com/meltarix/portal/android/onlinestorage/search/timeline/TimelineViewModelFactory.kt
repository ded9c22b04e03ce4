/*
 * Supplies TimelineViewModel instances to the lifecycle ViewModelProvider. The factory is built
 * once with fifteen collaborators, keeps them as public read-only properties, and passes them to
 * the TimelineViewModel constructor each time the provider asks for a model. Nothing is changed
 * after construction. Every model created by one factory instance therefore shares the same
 * collaborator objects, including its single paged data source.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/**
 * Hands the same 15 dependencies, in the same order, to TimelineViewModel.
 */
class TimelineViewModelFactory(
    val autoUploadManager: AutoUploadManager,
    val resourceRepository: ResourceRepository,
    val pclProvider: CloudPclProvider,
    val containerEvents: ContainerEvents,
    val transferHelper: TransferHelper,
    val timelineSearchEventBus: TimelineSearchEventBus,
    val timelineDataSource: PagedDataSource<TimelineItem>,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val userInfoRepository: UserInfoRepository,
    val spotlightManager: SpotlightManager,
    val resourceOpenerDecider: ResourceOpenerDecider,
    val photoBackupRepository: PhotoBackupRepository,
    val cloudTrackerHelper: CloudAnalyticsHelper,
    val developerPreferences: DeveloperPreferences,
    val hostApi: HostApi
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted, so the result is always a TimelineViewModel cast to T. The
     * arguments are passed by position, so their order must follow the TimelineViewModel
     * constructor's parameter order. Adding or removing a dependency means changing the factory's
     * constructor, its properties and this call together.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TimelineViewModel(
            autoUploadManager,
            resourceRepository,
            pclProvider,
            containerEvents,
            transferHelper,
            timelineSearchEventBus,
            timelineDataSource,
            onlineStorageAccountManager,
            userInfoRepository,
            spotlightManager,
            resourceOpenerDecider,
            photoBackupRepository,
            cloudTrackerHelper,
            developerPreferences,
            hostApi
        ) as T
}
