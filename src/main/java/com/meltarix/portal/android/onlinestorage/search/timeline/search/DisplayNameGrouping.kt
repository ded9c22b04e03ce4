/*
 * Lets suggestions be grouped and counted by their display name, taking elements straight from the
 * given list.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

class DisplayNameGrouping(
    private val suggestions: ArrayList<Suggestion>,
) : Grouping<Suggestion, String> {
    override fun keyOf(element: Suggestion) = element.displayName

    override fun sourceIterator(): Iterator<Suggestion> = suggestions.iterator()
}
