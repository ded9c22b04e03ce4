package com.meltarix.portal.android.onlinestorage.widget.scrollbar

import android.animation.AnimatorSet
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager

/**
 * The timeline scroll handle shows while the list scrolls or the handle is held, hides after
 * both end, and plays the grab and release animators on the handle.
 */
class CustomHandleBehavior(
    private val visibilityAnimationManager: VisibilityAnimationManager,
    private val handleAnimationManager: HandleAnimationManager,
) : ViewBehavior {

    private var isGrabbed = false

    override fun onHandleGrabbed() {
        isGrabbed = true
        visibilityAnimationManager.show()
        handleAnimationManager.onGrab()
    }

    override fun onHandleReleased() {
        isGrabbed = false
        visibilityAnimationManager.hide()
        handleAnimationManager.onRelease()
    }

    override fun onScrollStarted() {
        visibilityAnimationManager.show()
    }

    override fun onScrollFinished() {
        if (!isGrabbed) {
            visibilityAnimationManager.hide()
        }
    }

    class HandleAnimationManager {
        var grabAnimator: AnimatorSet? = null
        var releaseAnimator: AnimatorSet? = null

        fun onGrab() {
            releaseAnimator?.cancel()
            grabAnimator?.start()
        }

        fun onRelease() {
            grabAnimator?.cancel()
            releaseAnimator?.start()
        }
    }
}
