package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class TimelineScreenViewModel(
    application: SamsungOnlineStorage,
    private val analyticsHelper: TimelineAnalyticsHelper,
    private val cloudPclProvider: CloudPclProvider,
    private val timelineDataSource: TimelineDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : StateViewModel<TimelineScreen.State>(application, TimelineScreen.State()),
    DefaultLifecycleObserver {

    /**
     * Hidden overrides whatever state is passed.
     */
    private suspend fun effectiveFabState(
        state: FabState,
        hidden: Boolean,
    ): FabState = if (hidden) FabState.Hidden else state

    private suspend fun checkForPcl() {
        val isPclPresent = try {
            withContext(ioDispatcher) {
                val cloudFilter = PCLDisplayFilterValidator(PclLocation.TIMELINE)
                val pclMessage =
                    cloudPclProvider.getMessageToDisplay(cloudFilter)
                (pclMessage.isPresent)
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is itself a CancellationException, so this clause must stay before the
            // next one or timeouts would be rethrown instead of mapped to false.
            Timber.e(e)
            false
        } catch (e: CancellationException) {
            // Other cancellation is rethrown so the coroutine stops instead of recording a missing
            // PCL.
            throw e
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            false
        }

        _state.update { it.copy(isPclMessagePresent = isPclPresent) }
    }

    private suspend fun observeAccountChanges(event: AccountSelectedEvent) {
        // An account switch resets the data source fully, and clears the selection so items of the
        // previous account stay unselected.
        timelineDataSource.invalidate(
            fullInvalidation = true,
            pauseMediaStoreObserver = false,
            isRecreation = true,
            resetState = true,
            forceInvalidation = true,
        )
        onSelectionChanged(emptySet())
        // Launched separately so this returns without waiting for the PCL lookup.
        viewModelScope.launch {
            checkForPcl()
        }
    }

    private suspend fun logTimelineTabScreenViewEvent() {
        // Suspends until the initial page leaves Loading, then logs one screen view, and only for
        // Empty or Done.
        when (timelineDataSource.initialPageLoadingState.asFlow().map { it.toTimelineLoadingState() }
            .first { it != TimelineScreen.LoadingState.Loading }) {
            is TimelineScreen.LoadingState.Empty -> {
                analyticsHelper.logTimelineTabScreenViewEvent(PATH_TIMELINE_TAB_EMPTY)
            }

            is TimelineScreen.LoadingState.Done -> {
                analyticsHelper.logTimelineTabScreenViewEvent(PATH_TIMELINE_TAB_DONE)
            }

            else -> {
                // ignore
            }
        }
    }

    companion object {
        private const val PATH_TIMELINE_TAB_EMPTY = "photo-timeline-folder.empty"
        private const val PATH_TIMELINE_TAB_DONE = "photo-timeline-folder"
    }
}
