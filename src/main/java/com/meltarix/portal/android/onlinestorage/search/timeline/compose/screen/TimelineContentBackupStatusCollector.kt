/*
 * Adapts a Boolean flow into screen actions: each emission, true or false, triggers one
 * backup-status-shown action.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports [TimelineScreen.Action.OnBackupStatusShown] for every emitted value.
 */
internal class TimelineContentBackupStatusCollector(
    private val onAction: (TimelineScreen.Action) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is not inspected.
        onAction.invoke(TimelineScreen.Action.OnBackupStatusShown)
    }
}
