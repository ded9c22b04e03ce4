/*
 * Supplies TimelineScreenViewModel instances to the ViewModelProvider. The factory holds every
 * dependency the view model needs and passes them through when create is asked for a compatible
 * class; any other class is rejected with an exception.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper

import kotlin.coroutines.CoroutineContext

/**
 * All dependencies are captured at construction, so every view model this factory creates receives
 * the same instances rather than new ones.
 */
class TimelineScreenViewModelFactory(
    val containerEvents: ContainerEvents,
    val timelinePersistedDataSource: TimelinePersistedDataSource,
    val photoBackupRepository: PhotoBackupRepository,
    val resourceRepository: ResourceRepository,
    val photoRemindersRepository: PhotoRemindersRepository,
    val transferHelper: TransferHelper,
    val hostApi: HostApi,
    val accountManager: OnlineStorageAccountManager,
    val userInfoRepository: UserInfoRepository,
    val timelineAnalyticHelper: TimelineAnalyticsHelper,
    val explorerAnalyticsHelper: CloudAnalyticsHelper,
    val cloudPclProvider: CloudPclProvider,
    val ioDispatcher: CoroutineContext,
    val developerPreferences: DeveloperPreferences,
    val albumRepository: AlbumRepository,
    val fileUtilsWrapper: FileUtilsWrapper,
    val timeProvider: TimeProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because the generic type is erased at runtime; the
     * isAssignableFrom test below is what keeps the cast from failing at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that fails the check falls to the else branch, which throws
        // IllegalArgumentException naming the requested class.
        return when {
            // Accepts TimelineScreenViewModel or any supertype, so a request for ViewModel itself
            // also gets a TimelineScreenViewModel, while a subclass request is rejected. The
            // arguments are positional and follow the constructor's order, not the factory's
            // property order: albumRepository comes right after photoRemindersRepository.
            modelClass.isAssignableFrom(TimelineScreenViewModel::class.java) ->
                TimelineScreenViewModel(
                    containerEvents,
                    timelinePersistedDataSource,
                    photoBackupRepository,
                    resourceRepository,
                    photoRemindersRepository,
                    albumRepository,
                    transferHelper,
                    hostApi,
                    accountManager,
                    userInfoRepository,
                    timelineAnalyticHelper,
                    explorerAnalyticsHelper,
                    cloudPclProvider,
                    ioDispatcher,
                    developerPreferences,
                    fileUtilsWrapper,
                    timeProvider,
                ) as T
            else ->
                throw IllegalArgumentException("${modelClass.canonicalName} is not assignable from TimelineScreenViewModel")
        }
    }
}
