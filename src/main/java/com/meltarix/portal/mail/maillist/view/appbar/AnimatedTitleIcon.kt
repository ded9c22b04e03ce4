/*
 * Composable title icon that animates changes of its ImageVector with AnimatedContent, using a
 * TitleContentTransition held in the composition's remembered slot. Each shown vector is drawn by
 * TitleIconContent, which resolves the optional content description.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.lib.string.StringValue

class AnimatedTitleIcon(
    private val vector: ImageVector,
    private val contentDescription: StringValue?
) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // the transition is created once and kept across recompositions
            var transition = composer.rememberedValue()
            // An empty slot means this group has not stored a transition yet; later runs reuse the
            // stored object as transitionSpec.
            if (transition == Composer.Empty) {
                transition = TitleContentTransition()
                composer.updateRememberedValue(transition)
            }
            // TitleIconContent is wrapped as a composable lambda remembered under a fixed key, so
            // the same lambda is reused across recompositions.
            val content = rememberComposableLambda(-1250883366, true, TitleIconContent(contentDescription))
            // The remembered values come back untyped, hence the casts to the transitionSpec and
            // content signatures that AnimatedContent expects.
            @Suppress("UNCHECKED_CAST")
            AnimatedContent(
                targetState = vector,
                transitionSpec = transition as AnimatedContentTransitionScope<ImageVector>.() -> ContentTransform,
                content = content as @Composable AnimatedContentScope.(ImageVector) -> Unit
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
