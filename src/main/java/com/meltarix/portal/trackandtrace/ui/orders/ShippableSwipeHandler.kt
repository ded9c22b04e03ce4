/*
 * Lets the user delete shopping list items by swiping left, drawing a colored strip and a delete
 * icon behind the moving row. ItemTouchHelper asks getSwipeDirs which rows may move, calls
 * onChildDraw for each swipe frame, and calls onSwiped after a completed swipe. onSwiped looks the
 * item up in the fragment's adapter and starts the deletion and the upsell check in the fragment's
 * lifecycleScope. shouldAllowSwipe is checked in all three places, so rows of types 9 and 10 that
 * hold a horizontal scroller never swipe.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.allViews
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.mail.R
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.deleteShippableItem

import kotlinx.coroutines.launch

import timber.log.Timber

class ShippableSwipeHandler(context: Context, val callback: ShoppingListFragment) :
    SimpleCallback(0, 0) {
    /**
     * Setting this to false makes getSwipeDirs return 0 for every row.
     */
    var isEnabled = true

    private val normalBackgroundColor by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.swipeToDeleteBackground,
            context.theme
        )
    }
    private val actionBackgroundColor by lazy {
        context.getColor(R.color.swipeToDeleteActionBackground)
    }
    private val backgroundDrawable by lazy {
        ColorDrawable(actionBackgroundColor)
    }
    private val swipeIconSize by lazy {
        context.resources.getDimension(com.meltarix.portal.mail.maillist.R.dimen.mail_list_swipe_icon_size)
            .toInt()
    }
    private val swipeIconMargin by lazy {
        context.resources.getDimension(com.meltarix.portal.mail.maillist.R.dimen.mail_list_swipe_icon_margin)
            .toInt()
    }
    private val deleteIcon by lazy {
        VectorDrawableCompat.create(
            context.resources,
            com.meltarix.portal.mail.maillist.R.drawable.legacy_delete_icon,
            context.theme
        )!!
    }

    /**
     * Notifies the fragment first. It then allows only LEFT when the view type is supported,
     * swiping is enabled and the row has no horizontal scroller; otherwise it returns 0, which
     * blocks the swipe.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        callback.onSwipeStarted()

        val viewType = viewHolder.itemViewType

        val shouldSwipe = itemViewSupportedForDeletion(viewType)
        if (!shouldSwipe) {
            Timber.w("Swipehandles does not support type $viewType")
        }
        return if (shouldSwipe && isEnabled && shouldAllowSwipe(viewHolder)) {
            ItemTouchHelper.LEFT
        } else {
            0
        }
    }

    /**
     * Notifies the fragment on each query. A row counts as swiped once it has moved 30% of its
     * width, the same ratio that onChildDraw uses to switch colors.
     */
    override fun getSwipeThreshold(viewHolder: ViewHolder): Float {
        callback.onSwipeAbortedOrFinished()
        return 0.3f
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        // Returning before super keeps blocked rows from being translated and skips the background
        // and the icon.
        if (!shouldAllowSwipe(viewHolder)) {
            return
        }

        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

        // For example, on a 400 px row the action color shows once dX goes below -120.
        val actionIsActive = dX < -itemView.width * 0.3f

        // The strip covers exactly the area that the left-moving row has uncovered.
        backgroundDrawable.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )

        backgroundDrawable.color =
            if (actionIsActive) actionBackgroundColor else normalBackgroundColor
        backgroundDrawable.draw(canvas)

        // With width 400, margin 16 and size 24, the resting position is 360. At dX = -20 the
        // second term is 396, so the icon trails the row's edge; from dX = -56 onward it stays at
        // 360.
        val iconRight = kotlin.math.max(
            itemView.width - swipeIconMargin - swipeIconSize,
            itemView.width + swipeIconMargin + dX.toInt()
        )
        val iconLeft = iconRight + swipeIconSize
        val iconTop = itemView.top + (itemView.height - swipeIconSize) / 2
        val iconBottom = iconTop + swipeIconSize

        deleteIcon.setBounds(iconRight, iconTop, iconLeft, iconBottom)
        deleteIcon.draw(canvas)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ) = false

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        if (shouldAllowSwipe(viewHolder)) {
            val adapter = callback.shoppingListAdapter ?: return
            // NO_POSITION means the holder is no longer bound to an adapter item, so nothing is
            // deleted.
            val layoutPosition = viewHolder.bindingAdapterPosition
            if (layoutPosition == RecyclerView.NO_POSITION) return

            val itemViewType = adapter.getItemViewType(layoutPosition)
            // Only a supported view type whose item is a Mail, Order or OrderAdShippable goes on;
            // anything else ends here.
            val x = if (!itemViewSupportedForDeletion(itemViewType)) {
                null
            } else {
                val item = adapter.currentList[layoutPosition]

                item.takeIf {
                    (it is Mail || it is Order || it is OrderAdShippable)
                }
            } ?: return

            val viewModel = callback.viewModel

            // The deletion and the upsell check run as separate coroutines in the fragment's
            // lifecycleScope.
            callback.lifecycleScope.launch { viewModel.deleteShippableItem(x) }

            callback.lifecycleScope.launch {
                val mailType = if (x is OrderAdShippable) {
                    x.mailType
                } else {
                    null
                }
                // Without a mail type the swipe is not counted for the upsell.
                if (mailType != null) {
                    SwipedUpsellHandler(callback, mailType).handle()
                }
            }
        }
    }

    companion object {
        /**
         * A fixed set of six view types; getSwipeDirs logs a warning for any other type.
         */
        private fun itemViewSupportedForDeletion(itemViewType: Int): Boolean {
            return itemViewType == 1 ||
                    itemViewType == 7 ||
                    itemViewType == 4 ||
                    itemViewType == 5 ||
                    itemViewType == 9 ||
                    itemViewType == 10
        }

        @JvmStatic
        fun shouldAllowSwipe(viewHolder: ViewHolder): Boolean {
            // Workaround to disable swiping for item view elements that contain scroll views
            return when (viewHolder.itemViewType) {
                9, 10 -> {
                    // allViews includes the root and all its descendants; a root that is not a
                    // ViewGroup allows swiping.
                    val viewGroup = (viewHolder.itemView as? ViewGroup)
                    !(viewGroup?.allViews?.any { it is HorizontalScrollView }
                        ?: false)
                }
                else -> true
            }
        }
    }
}
