/*
 * Creates a transition set in which bounds changes finish before the fade runs.
 */
package com.meltarix.portal.android.mail.compose

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

internal class InTransitionFactory : () -> TransitionSet {
    override fun invoke(): TransitionSet {
        return TransitionSet().apply {
            // Without sequential ordering, both transitions would run at the same time.
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addTransition(ChangeBounds())
            addTransition(Fade())
        }
    }
}
