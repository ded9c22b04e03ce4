/*
 * Receives open-resource events and hands each unhandled state to the fragment's resource opener,
 * along with the host activity, view and child fragment manager.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

internal class ExternalShareFragmentOpenResourceObserver(
    private val fragment: ExternalShareFragment
) : (Event<*>?) -> Unit {
    override fun invoke(event: Event<*>?) {
        // contentIfNotHandled yields the data only once, so a redelivered event does nothing. The
        // cast throws if the data is not an OpenResourceState.
        event?.contentIfNotHandled?.also { unhandledData ->
            val openResourceState = unhandledData as OpenResourceState
            // The thumbnail size follows the view mode: the list dimension in list mode, the grid
            // dimension otherwise.
            fragment.resourceOpener.handle(
                openResourceState, fragment.requireActivity(),
                fragment.resources.getDimensionPixelSize(if (fragment.isFileViewModeList) R.dimen.cloud_file_thumb_size else R.dimen.cloud_file_grid_thumb_size),
                MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                fragment.childFragmentManager, fragment.requireView(), null
            )
        }
    }
}
