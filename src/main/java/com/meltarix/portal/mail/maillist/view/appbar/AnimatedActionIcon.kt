/*
 * Composable icon for a top app bar action that animates between icons: whenever action.icon
 * changes, AnimatedContent swaps the old icon for the new one using the scale-and-fade spec from
 * IconContentTransition. The spec object is stored in the composition's remembered slot on the
 * first run. Each displayed icon is drawn as an Icon labelled with the action's description rather
 * than anything tied to that particular vector.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction

class AnimatedActionIcon(private val action: TopAppBarAction) : Function3<BoxScope, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Only bits 0 and 4 are checked: changed = 16 gives 16 == 16 and passes false, while
        // changed = 17 gives 17 and passes true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val icon = action.icon
            // the transition is created once and kept across recompositions
            var transition = composer.rememberedValue()
            if (transition == Composer.Empty) {
                transition = IconContentTransition()
                composer.updateRememberedValue(transition)
            }
            @Suppress("UNCHECKED_CAST")
            AnimatedContent(
                targetState = icon,
                transitionSpec = transition as AnimatedContentTransitionScope<ImageVector>.() -> ContentTransform
            ) { targetIcon ->
                Icon(targetIcon, action.description.getText(currentComposer))
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
