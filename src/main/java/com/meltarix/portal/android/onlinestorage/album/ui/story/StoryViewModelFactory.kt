package com.meltarix.portal.android.onlinestorage.album.ui.story

import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository

/**
 * Holds shared dependencies; the album id comes per screen.
 */
public class StoryViewModelFactory(
    val albumRepository: AlbumRepository,
    val analyticsHelper: StoryAnalyticsHelper
)
