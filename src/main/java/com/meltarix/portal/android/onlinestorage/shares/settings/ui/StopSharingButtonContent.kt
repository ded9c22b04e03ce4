/*
 * Draws the stop-sharing button, routing its click to the supplied stop handler.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.Composable

class StopSharingButtonContent(private val onStop: () -> Unit) {
    @Composable
    operator fun invoke() = StopSharingButton(onStopSharingClick = onStop)
}
