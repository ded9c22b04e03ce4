package com.meltarix.portal.android.onlinestorage.search.search

import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode

/**
 * Utility class making available the parent Activity on the [SearchFragment].
 */
class SearchActivityProvider(
    private val fragment: SearchFragment
) : FilesActionMode.ActivityProvider {

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    override fun getActivityOrNull(): FragmentActivity? {
        return fragment.activity
    }
}
