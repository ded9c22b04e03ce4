/*
 * Publishes the pixel height of whichever view is assigned to currentView as a StateFlow, starting
 * at 0. Assigning a view seeds the height, moves the layout listener over, and each later layout
 * updates it.
 */
package com.meltarix.portal.android.lib.view

import android.view.View
import android.view.View.OnLayoutChangeListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.max

class ViewHeightObserver {
    private val _viewHeightPx = MutableStateFlow<Int>(0)
    val viewHeightPx: StateFlow<Int> = _viewHeightPx

    private val onViewLayoutChangeListener = object : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Callbacks from a view that is no longer current detach the listener instead of
            // updating the height.
            if (v == currentView && currentView != null) {
                // Clamped so the flow never holds a negative height.
                _viewHeightPx.value = max(bottom - top, 0)
            } else {
                v?.removeOnLayoutChangeListener(this)
            }
        }
    }

    var currentView: View? = null
        set(currentView) {
            _viewHeightPx.value = currentView?.height ?: 0

            field?.removeOnLayoutChangeListener(onViewLayoutChangeListener)
            field = currentView
            currentView?.addOnLayoutChangeListener(onViewLayoutChangeListener)
        }
}
