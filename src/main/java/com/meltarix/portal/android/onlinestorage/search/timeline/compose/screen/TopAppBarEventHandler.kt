/*
 * Handles top app bar events for the timeline screen by acting on the view model it is given. Most
 * Cloud actions first read the selected resources and record an analytics tap with an action type
 * and a UI source string. Each then triggers one effect: a screen event, a download, or a
 * background move to trash. Every handled branch ends by clearing the selection, so the selection
 * is read before that call. Events not listed fall through without effect.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class TopAppBarEventHandler(
    private val viewModel: TimelineScreenViewModel
) {
    @Suppress("CyclomaticComplexMethod")
    suspend fun handle(event: TopAppBarEvent) {
        when (event) {
            is TopAppBarEvent.Close -> viewModel.onSelectionChanged(emptySet())
            is TopAppBarEvent.Cloud.Copy -> {
                // Read before the selection is cleared, so the same set drives both the tracking
                // and the copy screen.
                val selected = viewModel.getSelectedResources()
                viewModel.trackTimelineItemTap(
                    CloudAnalyticsHelper.createAffectedFilesFromResource(selected),
                    AnalyticsUserActionType.Copy,
                    "more-options-menu.copy",
                )
                viewModel._events.tryEmit(TimelineScreen.Event.OpenCopy(selected))
                viewModel.onSelectionChanged(emptySet())
            }

            is TopAppBarEvent.Cloud.Delete -> {
                val selected = viewModel.getSelectedResources()
                viewModel.trackTimelineItemTap(
                    CloudAnalyticsHelper.createAffectedFilesFromResource(selected),
                    AnalyticsUserActionType.Delete,
                    "toolbar.trash-icon",
                )
                // Launched on the view model scope so the trash move outlives this call; the
                // selection is cleared below without waiting for it to finish.
                viewModel.viewModelScope.launch {
                    // Timeouts are reported as failures, other cancellations are propagated
                    val result = try {
                        viewModel.resourceRepository.moveToTrashWithIoContext(selected)
                        Result.success(Unit)
                    } catch (e: TimeoutCancellationException) {
                        Result.failure(e)
                    } catch (e: CancellationException) {
                        // Rethrowing keeps cancellation working when the launching scope is
                        // cancelled.
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    // The timeline reloads only after a successful move; on failure the error is
                    // reported instead and the timeline is left as is.
                    if (result.isSuccess) viewModel.reloadPhotoTimeline()
                    result.exceptionOrNull()?.let {
                        CrashInfo.submitHandledCrash("Error while deleting resources from timeline", it)
                    }
                }
                viewModel.onSelectionChanged(emptySet())
            }

            is TopAppBarEvent.Cloud.Download -> {
                val selected = viewModel.getSelectedResources()
                viewModel.trackTimelineItemTap(
                    CloudAnalyticsHelper.createAffectedFilesFromResource(selected),
                    AnalyticsUserActionType.Download,
                    "more-options-menu.download",
                )
                // Download starts directly through the transfer helper rather than through a
                // screen event.
                viewModel.transferHelper.startDownload(selected)
                viewModel.onSelectionChanged(emptySet())
            }

            is TopAppBarEvent.Cloud.Move -> {
                val selected = viewModel.getSelectedResources()
                viewModel.trackTimelineItemTap(
                    CloudAnalyticsHelper.createAffectedFilesFromResource(selected),
                    AnalyticsUserActionType.Move,
                    "toolbar.movetofolder-icon",
                )
                // Move follows the same steps as Copy but reports a toolbar source string and
                // opens the move screen.
                viewModel._events.tryEmit(TimelineScreen.Event.OpenMove(selected))
                viewModel.onSelectionChanged(emptySet())
            }

            is TopAppBarEvent.Cloud.Share -> {
                val selected = viewModel.getSelectedResources()
                // Only the first selected resource is shared; with an empty selection nothing is
                // tracked or emitted, yet the selection is still cleared.
                selected.firstOrNull()?.let { resource ->
                    viewModel.trackTimelineItemTap(
                        CloudAnalyticsHelper.createAffectedFilesFromResource(selected),
                        AnalyticsUserActionType.Share,
                        "toolbar.share-button",
                    )
                    viewModel._events.tryEmit(TimelineScreen.Event.OpenShare(resource))
                }
                viewModel.onSelectionChanged(emptySet())
            }

            is TopAppBarEvent.Cloud.ShowInFolder -> {
                val selected = viewModel.getSelectedResources()
                // As with Share, only the first resource's folder opens, and an empty selection
                // skips tracking.
                selected.firstOrNull()?.let { resource ->
                    viewModel.trackTimelineItemTap(
                        CloudAnalyticsHelper.createAffectedFilesFromResource(selected),
                        AnalyticsUserActionType.Open,
                        "more-options-menu.showinfolder",
                    )
                    viewModel._events.tryEmit(TimelineScreen.Event.OpenFolder(resource))
                }
                viewModel.onSelectionChanged(emptySet())
            }

            is TopAppBarEvent.Cloud.Search -> {
                // The flag's current value picks the search screen; the older screen also receives
                // whether geo data is extracted for the selected account.
                if (viewModel.cloudTimelineFeatureConfigFlow.value.is2026TimelineSearchEnabled) {
                    viewModel._events.tryEmit(TimelineScreen.Event.OpenNewSearch)
                } else {
                    viewModel._events.tryEmit(
                        TimelineScreen.Event.OpenSearch(
                            viewModel.userInfoRepository.isGeoDataExtracted(
                                viewModel.onlineStorageAccountManager.selectedAccountId,
                            ),
                        ),
                    )
                }
                viewModel.onSelectionChanged(emptySet())
            }

            else -> Unit
        }
    }
}
