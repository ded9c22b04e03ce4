/*
 * Holds the expiration state, the selection callback and a modifier, so the expiration-durations
 * section can be drawn later by invoking this object inside a composition.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriodState

class ExpirationDurationsSectionContent(
    private val state: ExpirationPeriodState,
    private val onSelect: (ExpirationPeriod) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Passes all three values through unchanged, so what a selection does is decided by the
     * caller's onSelect.
     */
    @Composable
    operator fun invoke() = ExpirationDurationsSection(
        durationState = state,
        onSelect = onSelect,
        modifier = modifier,
    )
}
