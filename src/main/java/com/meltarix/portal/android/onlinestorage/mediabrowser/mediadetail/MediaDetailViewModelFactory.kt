/*
 * Builds MediaDetailViewModel from four dependencies supplied at construction, for use through a
 * ViewModelProvider.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus

class MediaDetailViewModelFactory(
    val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    val exifDataManager: ExifDataManager,
    val resourceRepository: ResourceRepository,
    val timelineAlteredEventBus: TimelineAlteredEventBus
) : ViewModelProvider.Factory {

    /**
     * A MediaDetailViewModel is returned whatever modelClass asks for, under an unchecked cast, so
     * this factory serves only that view model type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MediaDetailViewModel(resourceNameDialogEventBus, exifDataManager, resourceRepository, timelineAlteredEventBus) as T
}
