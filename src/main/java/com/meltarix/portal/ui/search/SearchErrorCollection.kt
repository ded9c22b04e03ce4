/*
 * Feeds the search view model's error flow into a SmartSearchErrorCollector; collectErrors
 * suspends while that collection runs.
 */
package com.meltarix.portal.ui.search

internal class SearchErrorCollection(
    private val activity: SearchMailActivity
) {
    suspend fun collectErrors() {
        with(activity) {
            with(viewModel) {
                searchErrorFlow.collect(SmartSearchErrorCollector(this@SearchErrorCollection.activity))
            }
        }
    }
}
