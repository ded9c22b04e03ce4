/*
 * Lets removable attachment rows in a RecyclerView be swiped left through ItemTouchHelper. While a
 * row is dragged, a background strip and a delete icon are drawn behind it. The strip's colour
 * switches once the drag passes 30% of the row width. A finished swipe shrinks the row's height to
 * zero and then reports the row's uuid to the context, if the context implements
 * OnAttachmentDeleted. Drawables, colours and sizes are resolved lazily without locking, so they
 * are meant to be read on one thread.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.max

/**
 * Handles the swipe action for attachments by implementing a callback for onSwipe.
 * It also paints an appropriate background and a delete icon depending on the current swipe break
 * condition.
 *
 * @param context is used to resolve colors from attributes and Drawables.
 *
 */
class AttachmentsSwipeHandler(context: Context) : ItemTouchHelper.SimpleCallback(0, 0) {

    /**
     * One drawable is reused for every frame; its bounds and colour are reset on each onChildDraw
     * call.
     */
    private val backgroundDrawable by lazy(NONE) {
        ColorDrawable()
    }

    private val deleteIcon by lazy(NONE) {
        VectorDrawableCompat.create(context.resources, R.drawable.compose_ic_swipe_delete, context.theme)
    }

    private val normalBackgroundColor by lazyResolveColorAttribute(
        context,
        R.attr.composeAttachmentBackground
    )

    private val actionBackgroundColor by lazyResolveColorAttribute(
        context,
        R.attr.composeAttachmentItemSwipeBackgroundAction
    )

    /**
     * The icon is drawn as a square, using its intrinsic width for both sides.
     */
    private val swipeIconSize by lazy(NONE) { deleteIcon!!.intrinsicWidth }

    private val swipeIconMargin by lazy(NONE) {
        context.resources.getDimension(R.dimen.compose_attachment_swipe_item_icon_margin).toInt()
    }

    /**
     * When this is null, swiped rows still collapse, but no one is notified of the deletion.
     */
    private val listener = context as? OnAttachmentDeleted

    /**
     * Items are only swiped away, never moved.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    /**
     * Only a ComposeAttachmentViewHolder with a non-null uuid other than the placeholder marker
     * may be swiped, and only to the left; returning 0 disables swiping for that row.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val isRemovable = (viewHolder as? ComposeAttachmentViewHolder)?.associatedTemporaryUuid
            ?.takeIf { it != "placeholder_attachment" } != null
        return if (isRemovable) {
            ItemTouchHelper.LEFT
        } else {
            0
        }
    }

    /**
     * Matches the 30% break point used for the colour switch in onChildDraw.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.3f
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
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

        val itemView = viewHolder.itemView

        // dX is negative for a left swipe; for a 1000 px row the break starts below -300, so at dX
        // = -350 the action colour is used.
        val isSwipeBreakCondition = dX < -itemView.width * 0.30f
        backgroundDrawable.apply {
            // Covers only the revealed strip; with right = 1000 and dX = -350, it spans x 650 to
            // 1000.
            setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            color = if (isSwipeBreakCondition) actionBackgroundColor else normalBackgroundColor
            draw(c)
        }
        deleteIcon!!.let {
            // With width 1000, margin 40 and size 48, the resting position is 912. At dX = -100
            // the icon trails the row edge at 940, and from dX = -128 onward it stays fixed at
            // 912.
            val swipeIconLeftBound =
                max(
                    itemView.width - swipeIconMargin - swipeIconSize,
                    itemView.width + swipeIconMargin + dX.toInt()
                )
            // Centres the icon vertically within the row.
            val swipeIconTopBound = itemView.top + (itemView.height - swipeIconSize) / 2
            it.setBounds(
                swipeIconLeftBound,
                swipeIconTopBound,
                swipeIconLeftBound + swipeIconSize,
                swipeIconTopBound + swipeIconSize
            )
            it.draw(c)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val itemView = viewHolder.itemView
        // The cast and !! rely on getSwipeDirs allowing swipes only for view holders that have a
        // uuid.
        val removeAttachmentCallback = {
            val associatedUuid = (viewHolder as ComposeAttachmentViewHolder).associatedTemporaryUuid!!
            listener?.onAttachmentDeleted(associatedUuid)
        }
        // Deletion is reported only when the animated height reaches 0, so the row has fully
        // collapsed before the listener removes it.
        ValueAnimator.ofInt(itemView.measuredHeight, 0).apply {
            // The row's pre-animation height is kept in its tag before it is shrunk.
            itemView.tag = itemView.measuredHeight
            duration = itemView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            addUpdateListener {
                val value = animatedValue as Int
                itemView.layoutParams.apply {
                    height = value
                    // Reassigning the layout params triggers a new layout, so each animated height
                    // takes effect.
                    itemView.layoutParams = this
                }
                if (value == 0) {
                    removeAttachmentCallback()
                }
            }
            start()
        }
    }
}
