/*
 * Bridges StoryViewModelFactory to the lifecycle ViewModelProvider.Factory so the framework can
 * build StoryViewModel for a fixed album id.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoryViewModelProviderFactory(
    private val albumId: String,
    private val factory: StoryViewModelFactory
) : ViewModelProvider.Factory {
    /**
     * Any class other than StoryViewModel or its supertypes fails through error() with an
     * IllegalStateException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(StoryViewModel::class.java) -> {
                StoryViewModel(albumId, factory.albumRepository, factory.analyticsHelper) as T
            }
            else -> error("${modelClass.canonicalName} is not assignable from StoryViewModel")
        }
}
