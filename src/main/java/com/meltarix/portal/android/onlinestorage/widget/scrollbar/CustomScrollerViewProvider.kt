/*
 * Supplies the handle and bubble views, and their behaviours, to a FastScroller from the
 * recyclerviewfastscroll library. The provide*View methods create and store the handle and bubble,
 * and the behaviour methods and getBubbleOffset then read those stored views, so the views must be
 * provided first. The handle is a fixed-size view with a thumb drawable and custom grab and
 * release animators. The bubble is inflated from the layout given to the constructor. Each grab is
 * also passed on to the optional listener.
 */
package com.meltarix.portal.android.onlinestorage.widget.scrollbar

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources

import com.futuremind.recyclerviewfastscroll.FastScroller
import com.futuremind.recyclerviewfastscroll.R as FastScrollR
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager
import com.meltarix.portal.android.onlinestorage.module.R

class CustomScrollerViewProvider(
    private val grabListener: (() -> Unit)?,
    @param:LayoutRes private val bubbleView: Int
) : ScrollerViewProvider() {
    private lateinit var handle: View
    private lateinit var bubble: View

    /**
     * Centres the bubble on the handle along the scroll axis: a 40px handle and a 60px bubble give
     * 20 - 30 = -10. The halves are floats, so a 41px handle gives -9.5, which is truncated to -9.
     */
    override fun getBubbleOffset(): Int {
        return if (scroller.isVertical) {
            val handleHeightHalf = handle.height / 2f
            val bubbleHeightHalf = bubble.height / 2f
            (handleHeightHalf - bubbleHeightHalf).toInt()
        } else {
            val handleWidthHalf = handle.width / 2f
            val bubbleWidthHalf = bubble.width / 2f
            (handleWidthHalf - bubbleWidthHalf).toInt()
        }
    }

    /**
     * Each grab of the handle is reported to the listener.
     */
    override fun onHandleGrabbed() {
        // The library's own grab handling runs before the listener is told.
        super.onHandleGrabbed()
        grabListener?.invoke()
    }

    override fun provideBubbleBehavior(): DefaultBubbleBehavior {
        // The bubble gets 0 in the argument slot where the handle gets HANDLE_HIDE_DELAY, and both
        // views scale around their centre.
        val visibilityAnimationManager = VisibilityAnimationManager(
            bubble, FastScrollR.animator.fastscroll__default_show, FastScrollR.animator.fastscroll__default_hide,
            BUBBLE_PIVOT_X, BUBBLE_PIVOT_Y, 0
        )
        return DefaultBubbleBehavior(visibilityAnimationManager)
    }

    override fun provideBubbleTextView(): TextView {
        // The root of the bubbleView layout must be a TextView, otherwise this cast throws.
        return bubble as TextView
    }

    override fun provideBubbleView(scroller: FastScroller): View {
        // attachToRoot is false: the scroller supplies the layout params, but here the view is
        // only returned and stored.
        bubble = LayoutInflater.from(this.scroller.context)
            .inflate(bubbleView, scroller, false)
        return bubble
    }

    override fun provideHandleBehavior(): ViewBehavior {
        val visibilityAnimationManager = VisibilityAnimationManager(
            handle, FastScrollR.animator.fastscroll__default_show, FastScrollR.animator.fastscroll__default_hide,
            HANDLE_PIVOT_X, HANDLE_PIVOT_Y, HANDLE_HIDE_DELAY
        )

        val grabAnimatorRes = R.animator.cloud_timeline_scrollbar_animator_custom_grab
        val releaseAnimatorRes = R.animator.cloud_timeline_scrollbar_animator_custom_release
        val handleAnimationManager = CustomHandleBehavior.HandleAnimationManager()
        if (grabAnimatorRes != -1) {
            // The cast requires the animator resource to have a set at its root. setTarget binds
            // the animator to the handle created in provideHandleView.
            val grabAnimator = AnimatorInflater.loadAnimator(handle.context, grabAnimatorRes) as AnimatorSet
            handleAnimationManager.grabAnimator = grabAnimator
            grabAnimator.setTarget(handle)
        }
        if (releaseAnimatorRes != -1) {
            val releaseAnimator = AnimatorInflater.loadAnimator(handle.context, releaseAnimatorRes) as AnimatorSet
            handleAnimationManager.releaseAnimator = releaseAnimator
            releaseAnimator.setTarget(handle)
        }
        return CustomHandleBehavior(
            visibilityAnimationManager,
            handleAnimationManager
        )
    }

    override fun provideHandleView(scroller: FastScroller): View {
        // The handle is built in code at a size taken from dimension resources. It starts
        // INVISIBLE, so it appears only through the visibility animation.
        handle = View(this.scroller.context)
        val height = this.scroller.context.resources.getDimensionPixelSize(R.dimen.cloud_timeline_custom_handle_height)
        val width = this.scroller.context.resources.getDimensionPixelSize(R.dimen.cloud_timeline_custom_handle_width)
        handle.layoutParams = ViewGroup.LayoutParams(width, height)
        val backgroundDrawable: Drawable? = AppCompatResources.getDrawable(this.scroller.context, R.drawable.cloud_timeline_scroll_thumb_icon)
        handle.background = backgroundDrawable
        handle.visibility = View.INVISIBLE
        return handle
    }

    companion object {

        private const val HANDLE_PIVOT_X = 0.5F
        private const val HANDLE_PIVOT_Y = 0.5F

        private const val BUBBLE_PIVOT_X = 0.5F

        private const val BUBBLE_PIVOT_Y = 0.5F

        private const val HANDLE_HIDE_DELAY = 2000
    }
}
