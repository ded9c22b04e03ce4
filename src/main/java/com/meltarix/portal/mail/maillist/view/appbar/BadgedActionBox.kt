/*
 * Composable that places an action's animated icon inside a BadgedBox and draws a plain Badge over
 * it only when the action has a badge; the icon itself comes from AnimatedActionIcon.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction

class BadgedActionBox(private val action: TopAppBarAction) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // AnimatedActionIcon takes the BoxScope as its first argument, which is why it can
            // serve as the BadgedBox content once cast.
            val content = rememberComposableLambda(1981413359, true, AnimatedActionIcon(action))
            @Suppress("UNCHECKED_CAST")
            BadgedBox(
                badge = {
                    if (action.hasBadge) {
                        Badge()
                    }
                },
                content = content as @Composable BoxScope.() -> Unit
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
