/*
 * Flow operators that decide when the reminders header shows.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Keeps only true values and drops false emissions.
 */
internal fun Flow<Boolean>.remindersHeaderShown() =
    filter { showHeader -> showHeader }

/**
 * True only when reminder albums are on and this tab is current.
 */
internal fun Flow<TimelineScreen.State>.remindersHeaderVisibility(): Flow<Boolean> =
    map { state -> state.showReminderAlbums && state.isCurrentTab }
