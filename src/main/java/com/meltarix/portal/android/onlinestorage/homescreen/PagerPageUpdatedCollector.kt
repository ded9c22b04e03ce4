package com.meltarix.portal.android.onlinestorage.homescreen

import kotlinx.coroutines.flow.FlowCollector

// <editor-fold desc="Lambdas">
private class PagerPageUpdatedCollector(private val onAction: (SmartDriveScreen.Action) -> Unit) : FlowCollector<Int> {
    /**
     * Every emitted page index becomes one OnPagerPageUpdated action, unchanged and unfiltered.
     */
    override suspend fun emit(value: Int) {
        onAction(SmartDriveScreen.Action.OnPagerPageUpdated(value))
    }
}
// </editor-fold>
