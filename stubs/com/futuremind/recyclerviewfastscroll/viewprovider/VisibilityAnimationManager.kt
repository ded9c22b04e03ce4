// Stand-in for com.futuremind.recyclerviewfastscroll (see FastScroller).
package com.futuremind.recyclerviewfastscroll.viewprovider

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.annotation.AnimatorRes
import com.futuremind.recyclerviewfastscroll.R

/**
 * Shows and hides a view with the given animators (the library's own by default), scaled around the given relative pivot; hiding
 * waits hideDelay milliseconds and leaves the view invisible.
 */
open class VisibilityAnimationManager(
    private val view: View,
    @AnimatorRes showAnimatorResource: Int = R.animator.fastscroll__default_show,
    @AnimatorRes hideAnimatorResource: Int = R.animator.fastscroll__default_hide,
    private val pivotXRelative: Float,
    private val pivotYRelative: Float,
    hideDelay: Int,
) {
    private val showAnimator: Animator = AnimatorInflater.loadAnimator(view.context, showAnimatorResource).apply {
        setTarget(view)
    }
    private val hideAnimator: Animator = AnimatorInflater.loadAnimator(view.context, hideAnimatorResource).apply {
        setTarget(view)
        startDelay = hideDelay.toLong()
        addListener(object : AnimatorListenerAdapter() {
            private var canceled = false

            override fun onAnimationStart(animation: Animator) {
                canceled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) {
                    view.visibility = View.INVISIBLE
                }
            }
        })
    }

    open fun show() {
        hideAnimator.cancel()
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            updatePivot()
            showAnimator.start()
        }
    }

    open fun hide() {
        updatePivot()
        hideAnimator.start()
    }

    protected fun updatePivot() {
        view.pivotX = pivotXRelative * view.measuredWidth
        view.pivotY = pivotYRelative * view.measuredHeight
    }
}
