/*
 * Transition spec used by AnimatedTitleIcon: a new title icon scales and fades in while the
 * previous one scales and fades out, with both fades lasting 200 ms and scaling on its default
 * spec. The result matches IconContentTransition.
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

class TitleContentTransition : Function1<AnimatedContentTransitionScope<ImageVector>, ContentTransform> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<ImageVector>): ContentTransform {
        return ContentTransform(
            scaleIn() + fadeIn(animationSpec = tween(durationMillis = 200)),
            scaleOut() + fadeOut(animationSpec = tween(durationMillis = 200))
        )
    }
}
