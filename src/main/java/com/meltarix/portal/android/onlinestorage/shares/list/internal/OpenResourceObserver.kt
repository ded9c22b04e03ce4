/*
 * Takes each open-resource event's content through the Event wrapper's not-yet-handled accessor
 * and ignores it when that is null. Otherwise it passes the content to the fragment's resource
 * opener with the activity, thumbnail size, the RESOURCES launch source, child fragment manager,
 * root view and snackbar sender.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.lifecycle.Observer

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

class OpenResourceObserver(val fragment: InternalSharesFragment) : Observer<Event<OpenResourceState>> {

    override fun onChanged(value: Event<OpenResourceState>) {
        val contentIfNotHandled = value.contentIfNotHandled
        if (contentIfNotHandled != null) {
            val resourceOpener = fragment.resourceOpener
            // requireActivity, requireContext and requireView throw when the fragment is detached
            // or has no view, so events must only arrive while the view exists.
            val activity = fragment.requireActivity()
            // The thumbnail dimension resource is converted to whole pixels for the current
            // display.
            val dimensionPixelSize = fragment.requireContext().resources
                .getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
            val childFragmentManager = fragment.childFragmentManager
            val view = fragment.requireView()
            resourceOpener.handle(
                contentIfNotHandled,
                activity,
                dimensionPixelSize,
                MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                childFragmentManager,
                view,
                fragment::sendSnackbarEvent
            )
        }
    }
}
