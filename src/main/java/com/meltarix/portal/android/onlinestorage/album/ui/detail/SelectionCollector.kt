package com.meltarix.portal.android.onlinestorage.album.ui.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted selection to the view model; a non-Set value throws ClassCastException.
 */
public class SelectionCollector(private val viewModel: AlbumDetailViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Set is covariant, so this fits whatever element type OnSelectionChanged declares
        @Suppress("UNCHECKED_CAST")
        viewModel.onAction(AlbumDetailScreen.Action.OnSelectionChanged(value as Set<Nothing>))
    }
}
