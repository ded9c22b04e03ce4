/*
 * Draws the ImageVector handed in by an animated content transition as an Icon whose content
 * description is action.description resolved against the composer.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction

class AppbarsComposableKtLambda5(val action: TopAppBarAction) : Function4<AnimatedContentScope, ImageVector, Composer, Int, Unit> {

    override fun invoke(animatedContentScope: AnimatedContentScope, it: ImageVector, composer: Composer, i: Int) {
        var flags = i
        // When bits 48 are clear, this marks the vector as changed with 32 or as unchanged with
        // 16.
        if ((flags and 48) == 0) {
            flags = flags or if (composer.changed(it)) 32 else 16
        }
        if (composer.shouldExecute((flags and 145) != 144, flags and 1)) {
            // Shifting right by 3 moves those bits to the first argument's position: 32 becomes 4
            // and 16 becomes 2.
            IconKt.Icon_ww6aTOc_2(it, this.action.description.getText(composer), null, 0L, composer, (flags shr 3) and 14, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
