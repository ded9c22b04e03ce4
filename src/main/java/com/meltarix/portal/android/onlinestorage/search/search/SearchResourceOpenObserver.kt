/*
 * Unwraps the incoming value as an Event and passes its not-yet-handled OpenResourceState to the
 * fragment's resource opener, together with the host activity, thumbnail size, child fragment
 * manager and view.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

/**
 * Hands unhandled open resource events to the fragment's resource opener.
 */
class SearchResourceOpenObserver(private val fragment: SearchFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Event<*>?)?.contentIfNotHandled?.let {
            val state = it as OpenResourceState
            // requireActivity and requireView throw if the fragment is detached or has no view.
            fragment.resourceOpener.handle(
                state,
                fragment.requireActivity(),
                fragment.resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size),
                MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                fragment.childFragmentManager,
                fragment.requireView(),
                null
            )
        }
    }
}
