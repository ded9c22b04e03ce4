/*
 * Stores the arguments of one SmartDriveScreen call and, when a Composer invokes it, composes
 * SmartDriveScreen again with those same objects.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State
import kotlinx.coroutines.flow.Flow

class SmartDriveScreenLambda10(
    private val state: State,
    private val flow: Flow<*>,
    private val function: (SmartDriveScreen.Action) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Starts from the changed value captured at construction with its lowest bit set; the
        // changed argument passed to invoke is ignored.
        val flags = updateChangedFlags(this.changed or 1)
        SmartDriveScreen(state, flow, function, modifier, composer, flags)
    }
}
