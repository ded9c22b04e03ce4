/*
 * Holds the shared repository and analytics helper and produces a ViewModelProvider.Factory bound
 * to one album id.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository

public class StoryViewModelFactory(
    val albumRepository: AlbumRepository,
    val analyticsHelper: StoryAnalyticsHelper
) {
    fun create(albumId: String): ViewModelProvider.Factory = StoryViewModelProviderFactory(albumId, this)
}
