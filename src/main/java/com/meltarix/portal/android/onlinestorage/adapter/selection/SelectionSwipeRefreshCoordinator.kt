/*
 * Stops swipe-to-refresh from staying enabled while a press is in progress on a list with a
 * selection. coordinate() must be called once to install a touch listener, which tracks press
 * state and re-enables refresh on ACTION_UP, and a selection observer that disables refresh when a
 * selection exists during a press. Setting canEnableSwipeToRefresh to false keeps both paths from
 * re-enabling it.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SelectionSwipeRefreshCoordinator<T>(
    val selectionTracker: CloudSelectionTracker<T>,
    val recyclerView: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout
) {

    private var isPressedDown = false
    internal var canEnableSwipeToRefresh = true

    fun coordinate() {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> isPressedDown = true
                    MotionEvent.ACTION_UP -> {
                        isPressedDown = false
                        with(swipeRefresh) {
                            if (canEnableSwipeToRefresh) {
                                isEnabled = true
                            }
                        }
                    }
                }
                // Returning false never intercepts, so the list and selection handling still
                // receive every event.
                return false
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<T>() {
            override fun onSelectionChanged() {
                // Only a selection during a press gives false; e.g. a change that leaves items
                // selected while pressed disables refresh, while clearing the selection allows it
                // again.
                val enableSwipeToRefresh = !selectionTracker.hasSelection() || !isPressedDown
                with(swipeRefresh) {
                    if (canEnableSwipeToRefresh && enableSwipeToRefresh) {
                        isEnabled = true
                    } else if (!enableSwipeToRefresh) {
                        isEnabled = false
                    }
                }
            }
        })
    }
}
