/*
 * Wraps a TimelineFragment as a four-argument function that forwards its arguments, in the same
 * order and unchanged, to the fragment's showSnackbar.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.compose.material3.SnackbarDuration

internal class ShowSnackbarRef12(
    private val receiver: TimelineFragment,
) : (String, String?, SnackbarDuration, (() -> Unit)?) -> Unit {
    override fun invoke(
        firstParam: String,
        secondParam: String?,
        duration: SnackbarDuration,
        third: (() -> Unit)?,
    ) {
        receiver.showSnackbar(firstParam, secondParam, duration, third)
    }
}
