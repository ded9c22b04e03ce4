package com.meltarix.portal.android.mail.compose

import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Only the end callback does anything; start, cancel, pause and resume are empty.
 */
class TransitionEndListener(private val activity: MailComposeActivity) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // Drops pending transitions and forces running ones on the root layout to their end
        TransitionManager.endTransitions(activity.rootConstraintLayout)
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
