/*
 * Holds an event flow, a tab index and the shared per-tab state map so that SnackbarEventEffect
 * can be called again later with whichever Composer is passed in.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.Flow

public class SnackbarEventEffectContent(
    private val events: Flow<*>,
    private val index: Int,
    private val tabStates: SnapshotStateMap<Int, TabState>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, parentChanged: Int) {
        // As in the pager wrapper, the lowest bit of the stored flags is set first.
        SnackbarEventEffect(events, index, tabStates, composer, updateChangedFlags(changed or 1))
    }
}
