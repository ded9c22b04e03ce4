/*
 * Renders the String supplied by an animated content transition as Text, so the shown label
 * changes through the surrounding animation.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

class ComposableSingletonsAppbarsComposableKtLambda0 : Function4<AnimatedContentScope, String, Composer, Int, Unit> {

    override fun invoke(animatedContentScope: AnimatedContentScope, it: String, composer: Composer, i: Int) {
        var flags = i
        // Adds 32 if the string changed since the last composition and 16 if it did not, unless
        // bits 48 already carry that state.
        if ((flags and 48) == 0) {
            flags = flags or if (composer.changed(it)) 32 else 16
        }
        if (composer.shouldExecute((flags and 145) != 144, flags and 1)) {
            TextKt.Text_Nvy7gAk(it, null, 0L, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, (flags shr 3) and 14, 24960, 241662)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
