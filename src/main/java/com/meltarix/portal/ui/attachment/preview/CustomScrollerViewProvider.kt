/*
 * Supplies the bubble and handle views and behaviors that a RecyclerView fast scroller asks for.
 * The bubble is inflated from the layout passed in, and the handle is built in code as a
 * fixed-size thumb. Both are stored in lateinit fields by the provide…View methods. The offset and
 * behavior methods read those fields, so they must only run after the views exist, or they throw
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.ui.attachment.preview

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomHandleBehavior
import com.meltarix.portal.mail.R
import com.futuremind.recyclerviewfastscroll.R as FastScrollR

class CustomScrollerViewProvider(@JvmField @LayoutRes val bubbleView: Int) : ScrollerViewProvider() {

    /**
     * Must be a TextView at runtime, because provideBubbleTextView casts it directly.
     */
    lateinit var bubble: View
    lateinit var handle: View

    override fun provideBubbleView(fastScroller: FastScroller): View {
        // Passing the scroller as parent with attachToRoot false gives the bubble correct layout
        // params but leaves attaching it to the library.
        bubble = LayoutInflater.from(scroller.context).inflate(bubbleView, fastScroller, false)
        return bubble
    }

    /**
     * Centers the bubble on the handle along the scroll axis. Example: if the handle is 114 px
     * tall and the bubble is 80 px tall, the offset is 57 - 40 = 17.
     */
    override fun getBubbleOffset(): Int {
        val handleCorrection =
            if (scroller.isVertical) handle.height / 2f else handle.width / 2f
        val bubbleCorrection = if (scroller.isVertical) bubble.height / 2f else bubble.width / 2f
        return (handleCorrection - bubbleCorrection).toInt()
    }

    override fun provideBubbleTextView(): TextView {
        return bubble as TextView
    }

    override fun provideBubbleBehavior(): DefaultBubbleBehavior {
        // The final argument is the hide delay: 0 here, so the bubble hides immediately, while the
        // handle waits 2000 ms.
        val animationManager = VisibilityAnimationManager(
            bubble,
            FastScrollR.animator.fastscroll__default_show,
            FastScrollR.animator.fastscroll__default_hide,
            0.5f,
            0.5f,
            0
        )
        return DefaultBubbleBehavior(animationManager)
    }

    override fun provideHandleView(fastScroller: FastScroller): View {
        handle = View(scroller.context)

        // The size is converted from dp so the thumb keeps the same physical size (57dp by 30dp)
        // on any screen density.
        val height = DeviceUtils.dpToPx(scroller.context, 57f)
        val width = DeviceUtils.dpToPx(scroller.context, 30f)

        handle.layoutParams = ViewGroup.LayoutParams(width, height)

        val foregroundDrawable = AppCompatResources.getDrawable(
            scroller.context,
            R.drawable.scroll_thumb_icon
        )
        handle.background = foregroundDrawable
        // The thumb starts hidden, and the visibility animation manager shows it when scrolling
        // begins.
        handle.visibility = View.INVISIBLE

        return handle
    }

    override fun provideHandleBehavior(): ViewBehavior {
        val animationManager = VisibilityAnimationManager(
            handle,
            FastScrollR.animator.fastscroll__default_show,
            FastScrollR.animator.fastscroll__default_hide,
            0.5f,
            0.5f,
            2000
        )
        val grabAnimatorRes = R.animator.scrollbar_animator_custom_grab
        val releaseAnimatorRes = R.animator.scrollbar_animator_custom_release
        val handleAnimationManager = CustomHandleBehavior.HandleAnimationManager()
        // -1 means no animator resource is set
        if (grabAnimatorRes != -1) {
            // The cast requires the animator resource's root to be a set, and setTarget binds it
            // to this handle.
            val grabAnimator = AnimatorInflater.loadAnimator(handle.context, grabAnimatorRes) as AnimatorSet
            grabAnimator.setTarget(handle)
            handleAnimationManager.grabAnimator = grabAnimator
        }
        if (releaseAnimatorRes != -1) {
            val releaseAnimator = AnimatorInflater.loadAnimator(handle.context, releaseAnimatorRes) as AnimatorSet
            releaseAnimator.setTarget(handle)
            handleAnimationManager.releaseAnimator = releaseAnimator
        }
        // Combines the show and hide timing with the grab and release animations into a single
        // handle behavior.
        return CustomHandleBehavior(animationManager, handleAnimationManager)
    }
}
