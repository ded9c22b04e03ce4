/*
 * Installs a drag callback that refuses every drag, so touching the app bar layout never drags it.
 * The callback is set in init, so it holds for every instance, including ones inflated from XML.
 */
package com.meltarix.portal.ui

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.AppBarLayout

/**
 * Prevents the [AppBarLayout] from being dragged.
 */
public class DragDisabledBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    init {
        setDragCallback(NoDragCallback())
    }

    private class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }
}
