/*
 * Draws the badge overlay for a top app bar action inside a box. It shows a CheckedBadge when the
 * action's badge is the checkmark and draws nothing for any other badge.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarBadge

class AppbarsComposableLambda2(
    val action: TopAppBarAction,

) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(boxScope: BoxScope, composer: Composer, flags: Int) {
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
            // Both outcomes open a group of their own, so a badge appearing or disappearing does
            // not shift the slots that follow.
            if (action.badge == TopAppBarBadge.Checkmark) {
                composer.startReplaceGroup(-1261674249)
                CheckedBadge(null, 0L, 0L, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1261614667)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
