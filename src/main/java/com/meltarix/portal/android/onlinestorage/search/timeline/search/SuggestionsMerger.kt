package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Declares no members or constructor parameters, so instances carry no state.
 */
class SuggestionsMerger
