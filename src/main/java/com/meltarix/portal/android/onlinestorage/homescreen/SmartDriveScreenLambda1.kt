/*
 * Captures the arguments of one NovaSmartDriverFab call and replays that call whenever a Composer
 * invokes it.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState

class SmartDriveScreenLambda1(
    private val state: FabState,
    private val function: (SmartDriveScreen.Action) -> Unit,
    private val modifier: Modifier,
    flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from a fixed constant rather than from either changed value, so every
        // replay passes the same flags.
        val flags = updateChangedFlags(9)
        NovaSmartDriverFab(state, function, modifier, composer, flags)
    }
}
