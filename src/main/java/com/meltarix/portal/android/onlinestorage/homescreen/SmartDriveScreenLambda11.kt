/*
 * Replays one SmartDrivePagerContent call with the stored state, callback, modifier and flow each
 * time a Composer invokes it.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State
import kotlinx.coroutines.flow.Flow

class SmartDriveScreenLambda11(
    private val state: State,
    private val function: (SmartDriveScreen.Action) -> Unit,
    private val modifier: Modifier,
    private val flow: Flow<*>,
    private val changed: Int,
    mask: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low eight bits of the mask survive the Byte conversion, so a mask of 0x10F is
     * replayed as 0x0F (15).
     */
    private val defaultMask: Byte

    init {
        defaultMask = mask.toByte()
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The captured changed value, with bit 0 set, is used instead of invoke's own changed
        // argument.
        val flags = updateChangedFlags(this.changed or 1)
        SmartDrivePagerContent(state, function, modifier, flow, composer, flags, defaultMask.toInt())
    }
}
