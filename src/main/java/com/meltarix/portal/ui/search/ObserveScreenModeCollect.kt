package com.meltarix.portal.ui.search

import com.meltarix.portal.model.SmartSearchState

internal suspend fun SearchMailActivity.observeScreenModeCollect() {
    viewModel.screenMode.collect { searchMode ->
        updateSmartSearchIcon(searchMode)
        // Refreshing is cleared on every smart-search emission. This collector never sets it back
        // to true.
        if (searchMode.isSmartSearch) {
            isRefreshing = false
        }
        // The search input is locked only while a smart search is running
        searchView?.searchAutoComplete?.isEnabled = when (searchMode) {
            is SearchMailScreenMode.NormalSearchOnly, SearchMailScreenMode.Orders -> true
            is SearchMailScreenMode.Search ->
                searchMode.mode !is SearchMode.Smart || searchMode.mode.state != SmartSearchState.Searching
        }
        // Runs for every emitted mode, after the icon and input updates.
        setMailListFragmentState(searchMode)
    }
}
