/*
 * Groups the shared dependencies that AlbumDetailViewModelCreator passes into each view model; the
 * album id comes separately, so one instance serves any album.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

class AlbumDetailViewModelFactory(
    val albumRepository: AlbumRepository,
    val developerPreferences: DeveloperPreferences,
    val analyticsHelper: AlbumDetailAnalyticsHelper,
    val transferHelper: TransferHelper,
)
