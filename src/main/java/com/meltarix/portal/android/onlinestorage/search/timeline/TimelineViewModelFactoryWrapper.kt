package com.meltarix.portal.android.onlinestorage.search.timeline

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
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/**
 * Carries the same dependencies as TimelineViewModelFactory, except that its single
 * PagedDataSource is split here into a persisted source and a memory source.
 * This class only holds the values; it builds nothing and picks neither source.
 */
class TimelineViewModelFactoryWrapper(
    val autoUploadManager: AutoUploadManager,
    val resourceRepository: ResourceRepository,
    val pclProvider: CloudPclProvider,
    val containerEvents: ContainerEvents,
    val transferHelper: TransferHelper,
    val timelineSearchEventBus: TimelineSearchEventBus,
    val timelinePersistedDataSource: TimelinePersistedDataSource,
    val timelineMemoryDataSource: TimelineMemoryDataSource,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val userInfoRepository: UserInfoRepository,
    val spotlightManager: SpotlightManager,
    val resourceOpenerDecider: ResourceOpenerDecider,
    val photoBackupRepository: PhotoBackupRepository,
    val cloudTrackerHelper: CloudAnalyticsHelper,
    val developerPreferences: DeveloperPreferences,
    val hostApi: HostApi
)
