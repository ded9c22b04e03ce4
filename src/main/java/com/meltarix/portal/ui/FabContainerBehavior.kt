/*
 * Coordinator behavior that keeps the child above the view whose ID matches dependencyId. On each
 * change of that view, the child's bottom margin becomes the part of the view still showing, but
 * never less than the system bar inset. The right margin becomes the display cutout inset. Both
 * insets are read from the root window insets of the view given to the constructor, and are 0 when
 * none are available.
 */
package com.meltarix.portal.ui

import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.BaseTransientBottomBar

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type.displayCutout
import androidx.core.view.WindowInsetsCompat.Type.systemBars

import kotlin.math.max

/**
 * Keeps the child above the view with [dependencyId] and clear of the system bars and the
 * display cutout.
 */
class FabContainerBehavior(
    dependencyView: View,
    private val dependencyId: Int
) : BaseTransientBottomBar.Behavior() {

    /**
     * Each inset is computed lazily on first use and then kept for the life of the behavior.
     */
    private val bottomInset by lazy { ViewCompat.getRootWindowInsets(dependencyView)?.getInsets(systemBars())?.bottom ?: 0 }
    private val rightInset by lazy { ViewCompat.getRootWindowInsets(dependencyView)?.getInsets(displayCutout())?.right ?: 0 }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // The match is by view ID alone, so any view carrying that ID in the parent becomes the
        // dependency.
        return dependency.id == dependencyId
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Example: height 56 and translationY 20 leave 36 showing. With a bottom inset of 48, the
        // margin becomes 48.
        val translation = dependency.height - dependency.translationY.toInt()
        val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.bottomMargin = max(translation, bottomInset)
        layoutParams.rightMargin = rightInset
        // Assigning the params back to the child is what applies the new margins.
        child.layoutParams = layoutParams
        // Always true, reporting to the coordinator that the child changed.
        return true
    }
}
