/*
 * Lets some mail list rows be swiped left, painting a coloured strip and a delete icon in the
 * space the row uncovers and passing swipe events to an OldMailSwipeHandlerCallback.
 * ItemTouchHelper asks getSwipeDirs whether a row may swipe, which depends on its view type and
 * isEnabled. It then calls onChildDraw on each frame of the motion and onSwiped once the swipe is
 * done. Colours, sizes and the icon load lazily from the Context on first use, and one drawable of
 * each kind is reused for every row.
 */
package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import kotlin.math.max

/**
 * Fraction of the row width. It is the release distance that counts as a swipe, and the point
 * where the strip changes to the action colour: on a 1000px row that is a 300px drag.
 */
private const val SWIPE_THRESHOLD = 0.3f

// Item view types that can be swiped
internal val swipeableTypes = listOf(0, 1, 100, 3, 5)

// Item view types that can show the upsell background
val upsellBackgroundTypes = listOf(1, 100, 5)

class OldMailSwipeHandler(
    context: Context,
    private val parentView: ViewGroup,
    private val callback: OldMailSwipeHandlerCallback
) : ItemTouchHelper.SimpleCallback(0, 0) {

    private val normalBackgroundColor: Int by lazyUnsync {
        ContextCompat.getColor(context, R.color.swipeToDeleteNormalBackground)
    }
    private val actionBackgroundColor: Int by lazyUnsync {
        ContextCompat.getColor(context, R.color.swipeToDeleteActionBackground)
    }

    private val backgroundDrawable by lazyUnsync {
        ColorDrawable(actionBackgroundColor)
    }

    private val swipeIconSize: Int by lazyUnsync {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_size).toInt()
    }

    private val swipeIconMargin by lazyUnsync {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_margin).toInt()
    }

    private val deleteIcon by lazyUnsync {
        VectorDrawableCompat.create(context.resources, R.drawable.ic_delete_white, context.theme)!!
    }

    var isEnabled: Boolean = true
    var isSwipeToUpsellEntryPointValid: Boolean = false

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // Reports an abort or finish each time ItemTouchHelper asks for the threshold.
        callback.onSwipeAbortedOrFinished()
        return SWIPE_THRESHOLD
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        callback.onSwipeStarted()
        // Only left swipes are offered. Other view types, or any row while isEnabled is false, get
        // 0 and cannot be swiped.
        return if (swipeableTypes.contains(viewHolder.itemViewType) && isEnabled) {
            ItemTouchHelper.LEFT
        } else {
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag reordering is not supported.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.onSwiped(viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // A left swipe has a negative dX. With a 1000px row, dX -350 is past -300, so the flag is
        // true.
        val swipeThreshold = dX < -viewHolder.itemView.width * SWIPE_THRESHOLD
        val itemView = viewHolder.itemView
        prepareBackgroundDrawable(itemView, dX, swipeThreshold)
        backgroundDrawable.draw(canvas)
        prepareDeleteIcon(itemView, dX.toInt())
        deleteIcon.draw(canvas)
    }

    private fun prepareBackgroundDrawable(itemView: View, dX: Float, swipeThreshold: Boolean) {
        // Covers from the row's moving right edge to its resting right edge, so it fills exactly
        // the uncovered gap.
        backgroundDrawable.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        backgroundDrawable.color = if (swipeThreshold) actionBackgroundColor else normalBackgroundColor
    }

    private fun prepareDeleteIcon(itemView: View, scrolledDistance: Int) {
        // The larger of the resting position (margin and icon size in from the right) and a
        // position that trails the moving edge by the margin. With width 1000, margin 40 and size
        // 60, the resting position is 900. At dX -100 the icon sits at 940 and follows the edge;
        // at dX -200 it gives 840, so it stays at 900.
        val iconLeft = max(
            itemView.width - swipeIconMargin - swipeIconSize,
            itemView.width + swipeIconMargin + scrolledDistance
        )
        // Centres the icon vertically in the row.
        val iconTop = itemView.top + (itemView.height - swipeIconSize) / 2
        deleteIcon.setBounds(iconLeft, iconTop, iconLeft + swipeIconSize, iconTop + swipeIconSize)
    }

    fun isViewTypeUpsellCapable(itemViewType: Int): Boolean {
        return upsellBackgroundTypes.contains(itemViewType)
    }
}
