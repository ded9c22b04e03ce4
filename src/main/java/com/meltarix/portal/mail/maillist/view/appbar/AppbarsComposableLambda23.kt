/*
 * Supplies the tooltip for one top app bar action. It shows a PlainTooltip in the given scope, and
 * the tooltip's text comes from AppbarsComposableLambda28. AppbarsComposableLambda17 uses it as
 * the tooltip content of each action's TooltipBox.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction

class AppbarsComposableLambda23(val action: TopAppBarAction) : Function3<TooltipScope, Composer, Int,
        Unit>{
    override fun invoke(
        tooltipScope: TooltipScope,
        composer: Composer,
        flags: Int,
    ) {
        // If the caller has not stated whether the scope changed, the scope is compared here and
        // the result recorded in dirty. The skip check below then sees whether the scope changed.
        var dirty = flags
        if (dirty and 6 == 0) {
            val scopeChanged =
                if (dirty and 8 == 0) composer.changed(tooltipScope) else composer.changedInstance(tooltipScope)
            dirty = dirty or (if (scopeChanged) 4 else 2)
        }
        if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
            PlainTooltip(tooltipScope, null, 0.0f, null, 0L, 0L, rememberComposableLambda(1364236813,
                    AppbarsComposableLambda28(action), composer), composer, dirty and 0xe or 0x30000000)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
