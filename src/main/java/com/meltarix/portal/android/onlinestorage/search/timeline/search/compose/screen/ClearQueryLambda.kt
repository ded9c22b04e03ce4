/*
 * Sends an empty string to the stored query-change callback when invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

internal class ClearQueryLambda(
    private val onQueryChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onQueryChange("")
    }
}
