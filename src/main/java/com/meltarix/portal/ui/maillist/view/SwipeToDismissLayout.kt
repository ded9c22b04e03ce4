package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.meltarix.portal.mail.maillist.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SwipeToDismissLayout constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    val dragHelper: ViewDragHelper
    /**
     * Starts at 0, which equals ViewDragHelper.STATE_IDLE, so the first move to idle does not fire
     * a listener callback.
     */
    private var currentState: Byte = 0

    // Flag indicating that swipes are in progress
    private var isDragging = false

    // Flag indicating that swipe of top view is completed
    private var isSwipeCompleted = false

    // Flag indicating that swipe of top view beyond threshold that it should be removed
    private var isDragThresholdReached = false

    // Flag indicating whether swiping should be possible
    var isSwipeEnabled = true

    private var onSwipeListener: SwipeListener? = null

    fun setSwipeListener(listener: SwipeListener) {
        onSwipeListener = listener
    }

    interface SwipeListener {
        fun onSwipeStarted()
        fun onSwipeAborted()
        fun onSwiped()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val normalBackgroundColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColor(R.color.swipeToDeleteNormalBackground)
    }
    private val actionBackgroundColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColor(R.color.swipeToDeleteActionBackground)
    }
    private val backgroundDrawable by lazy(LazyThreadSafetyMode.NONE) { ColorDrawable(actionBackgroundColor) }
    private val swipeIconSize by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_size).toInt()
    }
    private val swipeIconMargin by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.mail_list_swipe_icon_margin).toInt()
    }

    private val deleteIcon by lazy(LazyThreadSafetyMode.NONE) {
        VectorDrawableCompat.create(context.resources, R.drawable.ic_delete_white, context.theme)!!
    }

    init {
        val callback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                // Only allow swipe top item to the left
                return min(left, 0)
            }

            override fun getViewHorizontalDragRange(child: View): Int {
                // A non-zero range lets the helper take over horizontal drags that start on
                // clickable children.
                return width
            }

            override fun onViewDragStateChanged(state: Int) {
                // Notify the listener once the drag has come to rest
                if (state != currentState.toInt() && state == ViewDragHelper.STATE_IDLE) {
                    if (isSwipeCompleted) {
                        onSwipeListener?.onSwiped()
                    } else {
                        onSwipeListener?.onSwipeAborted()
                    }
                }
                currentState = state.toByte()
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                // The swiped distance that needs to be reached before the swipe counts as started
                val itemViewSwipeDp = width * 0.1f

                // Disable scrolling of parent RecyclerView if needed
                if (abs(left) > itemViewSwipeDp) {
                    if (!isDragging) {
                        onSwipeListener?.onSwipeStarted()
                    }

                    isDragging = true
                }

                // Check if item is swiped beyond the point that deletion should be started.
                // If dragging is stopped before threshold is reached, then view is set back to its original position.
                val itemViewSwipeLimitDp = width * 0.3f
                isDragThresholdReached = abs(left) > itemViewSwipeLimitDp

                // Redraw to keep the revealed background and delete icon in sync with the swiped content
                postInvalidateOnAnimation()
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                // Horizontal fling velocity beyond which the swipe completes immediately
                val MIN_VELOCITY_X = -800f

                // Both fling bounds are -width, so the child always ends fully off the left edge.
                val settleCapturedToLeft = -width
                // Negative velocity means a leftward fling; -800 px/s completes the swipe even
                // below the 30% threshold.
                if (xvel < MIN_VELOCITY_X) {
                    // Fling to left edge of parent with the release velocity
                    isSwipeCompleted = true
                    dragHelper.flingCapturedView(settleCapturedToLeft, -width, 0, 0)
                    postInvalidateOnAnimation()
                } else if (isDragThresholdReached) {
                    // When the swipe is beyond the threshold, settle at the left edge of parent
                    isSwipeCompleted = true
                    if (dragHelper.settleCapturedViewAt(settleCapturedToLeft, 0)) {
                        postInvalidateOnAnimation()
                    }
                } else {
                    // Restore position of swipe view
                    if (dragHelper.settleCapturedViewAt(0, 0)) {
                        postInvalidateOnAnimation()
                    }
                }
            }

            override fun tryCaptureView(view: View, pointerId: Int): Boolean {
                // Only top item can be swiped to left
                return isSwipeEnabled && view == getChildAt(0)
            }
        }

        dragHelper = ViewDragHelper.create(this, 1.0f, callback)

        // FrameLayout skips onDraw by default; without this the revealed background and icon are
        // never painted.
        setWillNotDraw(false)
    }

    /**
     * Advances the settle or fling animation one frame at a time until the child comes to rest.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Child 0 is assumed to start at the right edge, so the gap to the right of it is the area
        // the swipe has uncovered.
        val revealedAreaWidth = width - getChildAt(0).right
        if (revealedAreaWidth > 0) {
            // Uses the same 30% limit as the release threshold, so the action colour appears once
            // letting go would complete the swipe.
            val paintActionBackground = revealedAreaWidth > (0.3f * width)

            // Draw deletion background
            backgroundDrawable.setBounds(width - revealedAreaWidth, 0, width, height)
            backgroundDrawable.color = if (paintActionBackground) actionBackgroundColor else normalBackgroundColor
            backgroundDrawable.draw(canvas)

            // Draw icon
            val floatingIconLeft = width + swipeIconMargin - revealedAreaWidth
            val staticIconLeft = width - swipeIconMargin - swipeIconSize
            val iconLeft = max(staticIconLeft, floatingIconLeft)
            val iconTop = (height - swipeIconSize) / 2
            deleteIcon.setBounds(iconLeft, iconTop, iconLeft + swipeIconSize, iconTop + swipeIconSize)
            deleteIcon.draw(canvas)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val shouldIntercept: Boolean = ev != null && dragHelper.shouldInterceptTouchEvent(ev)
        return shouldIntercept || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onTouchEvent(ev)
        }
        dragHelper.processTouchEvent(ev)
        // While dragging, the parent is kept from intercepting so it does not scroll mid-swipe;
        // the block is lifted when the gesture ends.
        parent?.run {
            when (ev.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    requestDisallowInterceptTouchEvent(isDragging)
                }
            }
        }
        // Claims the whole gesture so that later move and up events keep arriving here after the
        // down event.
        return true
    }
}
