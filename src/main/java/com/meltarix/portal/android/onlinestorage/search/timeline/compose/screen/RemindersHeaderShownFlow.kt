package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the source flow into whether the reminders header is shown. */
class RemindersHeaderShownFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * Each collect starts a new collection of source. Collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(RemindersHeaderShownCollector(collector))
}
