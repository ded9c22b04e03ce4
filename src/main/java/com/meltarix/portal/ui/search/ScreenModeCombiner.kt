package com.meltarix.portal.ui.search

internal object ScreenModeCombiner {
    fun combine(
        queryStartsWithSearchCommand: Boolean,
        initialScreenMode: SearchMailScreenMode,
        specialResults: List<*>
    ): SearchMailScreenMode = when {
        // Any special results win, even over a search command.
        specialResults.isNotEmpty() -> SearchMailScreenMode.Orders
        // A search command changes only NormalSearchOnly; other modes pass through unchanged.
        queryStartsWithSearchCommand && initialScreenMode is SearchMailScreenMode.NormalSearchOnly ->
            SearchMailScreenMode.Search(0)
        else -> initialScreenMode
    }
}
