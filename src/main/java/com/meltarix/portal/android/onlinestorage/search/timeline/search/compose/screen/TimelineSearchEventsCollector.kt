/*
 * Turns one-shot timeline search screen events into Android side effects: finishing or launching
 * activities, showing a share dialog, scrolling the grid and posting snackbars. It acts as the
 * FlowCollector for the screen's event flow, so events are handled one at a time in emission order
 * through emit. Every branch needs a non-null activity, which is checked once before dispatch.
 * ShowMessage is the only branch that runs asynchronously, on the supplied scope.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import android.app.Activity
import android.content.res.Resources
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.SnackbarHostState
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.LaunchMediaBrowser
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.LaunchNewMediaViewer
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.NavigateBack
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.OpenCopy
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.OpenFolder
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.OpenMove
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.OpenShare
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.ScrollToTop
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Event.ShowMessage
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the Android and Compose handles that event handling touches; if activity is null, every
 * event is dropped.
 */
class TimelineSearchEventsCollector(
    private val activity: Activity?,
    private val gridState: LazyGridState,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val resources: Resources,
) : FlowCollector<Event> {

    /**
     * Each event is handled inside this call, except ShowMessage, whose snackbar is launched in
     * scope so that this call returns right away.
     */
    override suspend fun emit(value: Event) {
        val event = value
        val activity = this.activity
        // With no activity, no branch can run, so the event is logged and discarded rather than
        // queued or retried.
        if (activity == null) {
            Timber.e("Activity is null, cannot handle event: %s", event)
            return
        }
        // The same origin value is passed to both media launches and to the share dialog.
        val fileOpenScreen = FileOpenScreen.TIMELINE

        // Copy and move build the same TargetOperationActivity intent and differ only in the
        // operation string; ScrollToTop requests a jump to index 0 rather than animating there.
        when (event) {
            is NavigateBack -> activity.finish()

            is ScrollToTop -> gridState.requestScrollToItem(0)

            is LaunchMediaBrowser -> MediaBrowserActivity.showBrowserActivity(
                activity,
                360,
                event.resources,
                event.selectedResource,
                MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                fileOpenScreen,
            )

            is LaunchNewMediaViewer -> CloudFilePreviewActivity.startCloudFilePreviewActivity(
                activity,
                360,
                event.resources,
                event.selectedResource,
                false,
                fileOpenScreen,
            )

            is OpenCopy -> activity.startActivity(
                TargetOperationActivity.getIntent(
                    activity,
                    event.resources,
                    null,
                    "copy_auto_rename",
                ),
            )

            is OpenMove -> activity.startActivity(
                TargetOperationActivity.getIntent(
                    activity,
                    event.resources,
                    null,
                    "move",
                ),
            )

            is OpenFolder -> {
                val resource = event.resource
                // The browser opens at the parent of the chosen resource, and the resource's own
                // id is passed as the last argument.
                ResourceBrowserActivity.startActivity(
                    activity,
                    resource.parentResourceId,
                    "",
                    resource.resourceId,
                )
            }

            is OpenShare -> {
                val resource = event.resource
                // The flag chooses between a dialog fragment shown over this activity and a
                // separate picker activity.
                if (event.isShareV2Enabled) {
                    val sharePopUp = ShareGeneralSettingsFragment.newInstance(resource, fileOpenScreen)
                    // The activity must be a FragmentActivity to supply supportFragmentManager;
                    // otherwise requireNotNull throws IllegalArgumentException.
                    sharePopUp.show(requireNotNull(activity as? FragmentActivity).supportFragmentManager, ShareGeneralSettingsFragment.TAG)
                } else {
                    SharingPickerActivity.start(activity, resource)
                }
            }

            is ShowMessage -> scope.launch { showMessage(snackbarHostState, event, this@TimelineSearchEventsCollector.resources) }
        }
    }
}

/**
 * Resolves the message text against resources only at display time, then suspends in showSnackbar
 * until the snackbar goes away.
 */
private suspend fun showMessage(snackbarHostState: SnackbarHostState, event: ShowMessage, resources: Resources) {
    snackbarHostState.showSnackbar(event.message.resolve(resources))
}
