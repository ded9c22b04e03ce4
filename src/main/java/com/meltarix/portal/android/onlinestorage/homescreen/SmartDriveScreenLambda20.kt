/*
 * Keeps a tab index, pager state and snapshot map so a Composer can re-run CurrentTabEffect with
 * those same objects.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.snapshots.SnapshotStateMap

class SmartDriveScreenLambda20(
    private val index: Int,
    private val pagerState: PagerState,
    private val map: SnapshotStateMap<*, *>,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A fixed constant supplies the flags, whatever either changed value holds.
        val flags = updateChangedFlags(385)
        CurrentTabEffect(index, pagerState, map, composer, flags)
    }
}
