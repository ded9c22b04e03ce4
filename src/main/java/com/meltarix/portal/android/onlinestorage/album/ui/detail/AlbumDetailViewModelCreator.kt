/*
 * Builds AlbumDetailViewModel for the lifecycle ViewModelProvider. It pairs a fixed album id with
 * the dependencies held by an AlbumDetailViewModelFactory, and rejects requests for any unrelated
 * class.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AlbumDetailViewModelCreator(private val albumId: String, private val factory: AlbumDetailViewModelFactory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for AlbumDetailViewModel itself or any supertype such as ViewModel, so
        // the unchecked cast below always holds.
        if (modelClass.isAssignableFrom(AlbumDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AlbumDetailViewModel(
                albumId,
                factory.albumRepository,
                factory.developerPreferences,
                factory.analyticsHelper,
                factory.transferHelper,
            ) as T
        }
        // Failing here reports a mismatched class request when creation is attempted.
        throw IllegalArgumentException(
            modelClass.canonicalName + " is not assignable from AlbumDetailViewModel",
        )
    }
}
