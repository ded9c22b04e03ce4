package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

private class OpenResourceEventHandler(
    private val fragment: TimelineFragment,
) : (Event<OpenResourceState>?) -> Unit {

    override fun invoke(event: Event<OpenResourceState>?) {
        // A null event, or one whose content was already handled, opens nothing.
        val state = event?.getContentIfNotHandled()
        if (state != null) {
            with(fragment) {
                // requireActivity and requireView throw if the fragment is detached or has no
                // view, so this must run while attached.
                resourceOpener.handle(
                    openResourceState = state,
                    context = requireActivity(),
                    previewImageSize = resources.getDimensionPixelSize(R.dimen.cloud_timeline_grid_thumb_size),
                    mediaLaunchSource = MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                    childFragmentManager = childFragmentManager,
                    fileLauncherView = requireView(),
                    showSnackbar = fragment::showSnackbar,
                )
            }
        }
    }
}
