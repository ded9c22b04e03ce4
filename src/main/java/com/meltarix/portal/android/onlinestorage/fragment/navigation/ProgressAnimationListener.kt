package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.animation.ValueAnimator

/**
 * Updates the progress bar value based on the increased (animated) progress by the animator
 */
public class ProgressAnimationListener(private val fragment: NavigationDrawerFragment) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The cast holds because QuotaUpdateHandler builds the animator with ValueAnimator.ofInt.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        fragment.progressBar.progress = animator.animatedValue as Int
    }
}
