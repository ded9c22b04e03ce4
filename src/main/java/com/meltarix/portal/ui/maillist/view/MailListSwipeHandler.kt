package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.view.allViews
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.MailListFragment
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlin.math.max

class MailListSwipeHandler(context: Context, val callback: MailListFragment) : ItemTouchHelper.Callback() {
    var swipeStartedCanBeCalled = false
    var isEnabled = true
    val normalBackgroundColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColor(R.color.swipeToDeleteNormalBackground)
    }
    val actionBackgroundColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColor(R.color.swipeToDeleteActionBackground)
    }
    val backgroundDrawable by lazy(LazyThreadSafetyMode.NONE) {
        ColorDrawable(normalBackgroundColor)
    }
    val swipeIconSize by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_size)
    }
    val swipeIconMargin by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_margin).toInt()
    }
    val deleteIcon by lazy(LazyThreadSafetyMode.NONE) {
        VectorDrawableCompat.create(context.resources, R.drawable.ic_delete_white, context.theme)
    }
    val deleteIconOneInbox by lazy(LazyThreadSafetyMode.NONE) {
        VectorDrawableCompat.create(context.resources, R.drawable.ic_close_white_24dp, context.theme)
    }
    var lastDraggedRowHeight = -1

    /**
     * Items of the types 13 and 15 may contain horizontally scrollable content. Such items must
     * not be swiped.
     */
    fun shouldAllowSwipe(holder: RecyclerView.ViewHolder): Boolean {
        // Only these two types walk their view tree; all others are always swipeable.
        if (holder.itemViewType in listOf(13, 15)) {
            // An item view that is not a ViewGroup yields null here, which counts as swipeable.
            return (holder.itemView as? ViewGroup)?.allViews?.any { it is HorizontalScrollView } != true
        }

        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // a new swipe may start, listen for the swipe start again
        swipeStartedCanBeCalled = true

        // This runs at the start of each touch, so isEnabled is read per gesture.
        return if (viewHolder.itemViewType in swipeableTypes && isEnabled && shouldAllowSwipe(viewHolder)) {
            makeMovementFlags(0, ItemTouchHelper.LEFT)
        } else {
            0 // do not allow any flags, especially important so the item cannot be swiped
        }
    }

    /**
     * A fling must be three times the default speed before it counts as a swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float) = defaultValue * 3

    /**
     * By default, a swipe over less than 50% of the width wil not dismiss the item, but reset it to the original position.
     * This override reduces the threshold to 30%.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {

        // reset the swipe container so it is enabled, unlocked and not refreshing
        callback.binding?.run {
            swipeContainer.isEnabled = true
            swipeContainer.isLocked = false
            swipeContainer.isRefreshing = false
        }

        return 0.30f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        /* evaluate if the swipe has started, but prevent swiping views that contain content that
        requires the user to be able to scroll horizontally */
        if (!shouldAllowSwipe(viewHolder)) {
            // Returning before super leaves the row untranslated and draws no background or icon.
            return
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val swipeStartThreshold = itemView.width * 0.10f

        // The flag is set again in getMovementFlags, so handleSwipeStarted fires once per gesture,
        // after 10% of the width (100 px on a 1000 px row).
        if (abs(dX) > swipeStartThreshold && swipeStartedCanBeCalled) {
            swipeStartedCanBeCalled = false
            callback.handleSwipeStarted()
        }

        // This mirrors the 30% from getSwipeThreshold, so the action colour appears past the point
        // where releasing dismisses the row.
        val isActionSwipe = dX < -itemView.width * 0.30f

        backgroundDrawable.also { backgroundDrawable ->
            // dX is negative for a left swipe, so this strip covers exactly the area the row has
            // uncovered.
            backgroundDrawable.bounds = Rect(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            backgroundDrawable.color = if (isActionSwipe) {
                actionBackgroundColor
            } else {
                normalBackgroundColor
            }
        }.draw(c)

        // Rows of type 9 show the close icon instead of the delete icon.
        val deleteDrawable = if (viewHolder.itemViewType == 9) {
            deleteIconOneInbox
        } else {
            deleteIcon
        }

        val size = swipeIconSize.toInt()

        // left is always right -margin - size, but has a lower bound, when the view is translated by
        // more than -margin
        val rightSnapped = itemView.width - swipeIconMargin
        // The icon rests a margin in from the right edge, but never starts closer than a margin
        // past the swiped edge. With width 1080, margin 16 and size 24, it rests at 1040; at dX
        // -30 it sits at 1066 and trails the edge.
        val left = max(rightSnapped - size, itemView.width + dX.toInt() + swipeIconMargin)

        val top = itemView.top + (itemView.height - size) / 2

        deleteDrawable!!.setBounds(left, top, left + size, top + size)
        deleteDrawable.draw(c)

        lastDraggedRowHeight = itemView.height
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // currently unsupported
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (shouldAllowSwipe(viewHolder)) {
            callback.onSwiped(viewHolder.layoutPosition)
        }
    }
}
