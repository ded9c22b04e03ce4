/*
 * Draws the vector currently shown by AnimatedTitleIcon as an Icon, described by the resolved
 * StringValue, or by null when none is given.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.lib.string.StringValue

class TitleIconContent(private val contentDescription: StringValue?) :
    Function4<AnimatedContentScope, ImageVector, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, icon: ImageVector, composer: Composer, changed: Int) {
        var dirty = changed
        // When the icon's bits are unset, composer.changed(icon) fills them in: 32 if the icon
        // differs from the last run, 16 if it is equal.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(icon)) 32 else 16)
        }
        // Bits 0, 4 and 7 are checked: an equal icon with 128 set in changed gives dirty = 144 and
        // passes false, while changed = 0 gives 16 and passes true.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val description: String?
            if (contentDescription == null) {
                // Each branch gets its own keyed group, empty for null, so switching between a
                // null and a non-null description replaces the group.
                composer.startReplaceGroup(-1929921693)
                composer.endReplaceGroup()
                description = null
            } else {
                composer.startReplaceGroup(491933790)
                description = contentDescription.getText(composer)
                composer.endReplaceGroup()
            }
            Icon(icon, description)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
