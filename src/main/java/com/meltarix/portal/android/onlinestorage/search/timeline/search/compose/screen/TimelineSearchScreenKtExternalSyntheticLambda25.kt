/*
 * Handles a new filter choice: it first calls onFilterDismiss, then sends OnPhotoFilterChanged
 * carrying the chosen TimelineSearchFilterState to onAction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

class TimelineSearchScreenKtExternalSyntheticLambda25(
    val onFilterDismiss: () -> Unit,
    val onAction: (TimelineSearchScreen.Action) -> Unit
) : Function1<Any?, Any?> {
    override fun invoke(filterArgument: Any?): Any? {
        // An argument that is not a TimelineSearchFilterState makes this cast throw
        // ClassCastException before either callback runs.
        val it = filterArgument as TimelineSearchFilterState
        this.onFilterDismiss.invoke()
        this.onAction.invoke(TimelineSearchScreen.Action.OnPhotoFilterChanged(it))
        return Unit
    }
}
