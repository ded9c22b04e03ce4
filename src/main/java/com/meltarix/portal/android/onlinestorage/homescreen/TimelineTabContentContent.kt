/*
 * Holds the screen state, tab state and tab data so that TimelineTabContent can be called again
 * later with whichever Composer is passed in.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

public class TimelineTabContentContent(
    private val state: SmartDriveScreen.State,
    private val tabState: TabState,
    private val data: SmartDriveScreen.State.TabData,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, parentChanged: Int) {
        // Every call passes flags derived from the constant 1.
        TimelineTabContent(state, tabState, data, composer, updateChangedFlags(1))
    }
}
