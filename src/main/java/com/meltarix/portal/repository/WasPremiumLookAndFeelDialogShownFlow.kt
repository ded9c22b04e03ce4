/*
 * Maps each Preferences snapshot from the source flow to the shown flag, emitting one Boolean per
 * snapshot. Each collector restarts the source, and repeated values pass through unfiltered.
 */
package com.meltarix.portal.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WasPremiumLookAndFeelDialogShownFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            val shown = it[PremiumLookAndFeelDialogRepository.PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN]
            // A flag that was never stored counts as not shown
            collector.emit(shown ?: false)
        }
    }
}
