package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Merges location suggestions that name the same place and then makes the names of different
 * places that share a name distinct.
 */
class SuggestionsListCleaner(
    private val merger: SuggestionsMerger,
    private val uniquifier: SuggestionsNameUniquifier,
) {
    fun mergeAndRenameDuplicates(suggestions: List<Suggestion>): List<Suggestion> =
        uniquifier.renameDuplicates(merger.merge(suggestions))
}
