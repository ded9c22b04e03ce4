/*
 * Transition spec for AnimatedActionIcon: the incoming icon scales in while fading in over 200 ms,
 * and the outgoing one scales out while fading out over 200 ms. Scaling keeps its default
 * animation spec, and TitleContentTransition builds the same transform.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.vector.ImageVector

class IconContentTransition : Function1<AnimatedContentTransitionScope<ImageVector>, ContentTransform> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<ImageVector>): ContentTransform {
        return ContentTransform(
            scaleIn() + fadeIn(animationSpec = tween(durationMillis = 200)),
            scaleOut() + fadeOut(animationSpec = tween(durationMillis = 200))
        )
    }
}
