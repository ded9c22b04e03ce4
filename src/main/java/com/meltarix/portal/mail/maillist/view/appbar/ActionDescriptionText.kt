/*
 * Composable slot that shows an action's description as a Text, resolving the StringValue through
 * the current composer.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction

class ActionDescriptionText(private val action: TopAppBarAction) : (Composer, Int) -> Unit {
    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, (2 and 3) == 2 passes false; with changed = 1 it passes true, and
        // shouldExecute then decides whether to rebuild the Text or skip to the group end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            Text(action.description.getText(composer))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
