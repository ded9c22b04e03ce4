package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * Gives SuggestionsAdapter the fragment whose view model handles deleted and selected suggestions.
 */
interface TimelineSearchSuggestionsAdapterListener {
    val fragment: TimelineSearchSuggestionsFragment
}
