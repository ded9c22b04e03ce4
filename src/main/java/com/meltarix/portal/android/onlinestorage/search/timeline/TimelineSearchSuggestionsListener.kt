/*
 * Gives the suggestions adapter listener the fragment it reports to.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

internal class TimelineSearchSuggestionsListener(override val fragment: TimelineSearchSuggestionsFragment) :
    TimelineSearchSuggestionsAdapterListener
