package com.meltarix.portal.android.onlinestorage.shares.link

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The behavior of the external share's file list sheet (cloud_external_share_fragment): while
 * swipeEnabled is off, the sheet ignores drags and nested scrolls and keeps the state it is given.
 */
class LockableBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    var swipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        swipeEnabled && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        swipeEnabled && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = swipeEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
}
