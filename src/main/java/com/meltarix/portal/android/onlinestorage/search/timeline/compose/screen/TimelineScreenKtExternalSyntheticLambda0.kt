/*
 * Function object that, when invoked, sends the view model a selection-changed action carrying an
 * empty set of items.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

class TimelineScreenKtExternalSyntheticLambda0(
    val viewModel: TimelineScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        // Clears the current selection
        val changed = TimelineScreen.Action.OnSelectionChanged(emptySet())
        viewModel.onAction(changed)
    }
}
