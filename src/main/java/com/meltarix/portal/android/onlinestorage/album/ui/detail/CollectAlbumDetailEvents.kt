/*
 * Turns one-shot view model events into UI effects: clearing the grid selection, going back,
 * launching detail, viewer or story screens, and showing snackbars. Collection suspends for as
 * long as the calling coroutine lives and handles events one at a time, in arrival order. It never
 * returns normally and ends only by cancellation or an exception.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.SnackbarHostState

import com.meltarix.portal.android.onlinestorage.album.ui.story.StoryActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

internal suspend fun collectAlbumDetailEvents(
    viewModel: AlbumDetailViewModel,
    onBackPressedDispatcher: OnBackPressedDispatcher?,
    activity: Activity?,
    snackbarHostState: SnackbarHostState,
    resources: Resources,
    context: Context,
    photoGridState: PhotoGridState,
): Nothing = viewModel.events.collect { event ->
    when (event) {
        is AlbumDetailScreen.Event.ClearSelection -> {
            // Empties the grid's selection set in place instead of replacing it.
            photoGridState.selectionState._selectedIds.clear()
        }

        is AlbumDetailScreen.Event.GoBack -> {
            // With a null dispatcher, this event is dropped.
            onBackPressedDispatcher?.onBackPressed()
        }

        is AlbumDetailScreen.Event.OpenInfo -> {
            // Without an activity, the info event is ignored, because a launch for a result needs
            // one.
            activity?.let {
                val detailIntent = Intent(it, MediaDetailActivity::class.java)
                detailIntent.putExtra("resource", event.resource)
                // Any result from this launch comes back under request code 9658.
                it.startActivityForResult(detailIntent, 9658)
            }
        }

        is AlbumDetailScreen.Event.OpenMediaViewer -> {
            activity?.let {
                // The event's flag picks between the newer preview screen and the browser
                // activity.
                if (event.isNewPreviewerEnabled) {
                    CloudFilePreviewActivity.startCloudFilePreviewActivity(
                        it,
                        360,
                        event.resources,
                        event.selectedResource,
                        false,
                        FileOpenScreen.ALBUM_DETAIL,
                    )
                } else {
                    MediaBrowserActivity.showBrowserActivity(
                        it,
                        360,
                        event.resources,
                        event.selectedResource,
                        MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                        FileOpenScreen.ALBUM_DETAIL,
                    )
                }
            }
        }

        is AlbumDetailScreen.Event.OpenStoryViewer -> {
            // This launch uses the plain context, so it still runs when activity is null.
            context.startActivity(StoryActivity.getIntent(context, event.albumId))
        }

        is AlbumDetailScreen.Event.ShowSnackbar -> {
            val message = event.message.resolve(resources)
            // showSnackbar suspends until the snackbar is dismissed, so later events wait behind
            // it.
            snackbarHostState.showSnackbar(message)
        }
    }
}
