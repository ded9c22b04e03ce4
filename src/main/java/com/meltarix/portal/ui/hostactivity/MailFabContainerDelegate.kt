/*
 * Gives mail screens the host activity's floating action button, its container, the app bar and
 * the animated bottom navigation view. Each view is found by ID in the activity and cached on
 * first access. Showing or hiding acts on the whole container, while button-level calls go through
 * MailFabDelegate. Resetting the bars expands the app bar and slides the bottom navigation back
 * into view.
 */
package com.meltarix.portal.ui.hostactivity

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.host.FabDelegate
import com.meltarix.portal.android.mail.commons.ui.FabContainerDelegate
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView

@ExcludeFromJacocoGeneratedReport
class MailFabContainerDelegate(private val activity: Activity) : FabContainerDelegate {

    private val appBar: AppBarLayout by lazy {
        activity.findViewById(R.id.container_toolbar)
    }

    private val fabContainerLayout: LinearLayout by lazy {
        activity.findViewById(R.id.fab_container)
    }

    private val fabButton: FloatingActionButton by lazy {
        fabContainerLayout.findViewById(R.id.fab)
    }
    /**
     * Reading fabButton here resolves both the container and the button lookups when this class is
     * constructed, not on first use.
     */
    private val mailFabDelegate = MailFabDelegate(fabButton)

    private val animatedBottomNavigationView: AnimatedBottomNavigationView by lazy {
        activity.findViewById(R.id.bottom_navigation_linear_layout)
    }

    override val fab: FloatingActionButton
        get() = fabButton

    override val fabDelegate: FabDelegate
        get() = mailFabDelegate

    override val fabContainer: View
        get() = fabContainerLayout

    override fun showFabContainer() {
        fabContainer.visibility = View.VISIBLE
    }

    override fun hideFabContainer() {
        fabContainer.visibility = View.GONE
    }

    override fun resetTopAndBottomBars() {
        appBar.setExpanded(true, true)
        // The cast assumes the bottom navigation sits in a CoordinatorLayout; any behavior other
        // than HideBottomViewOnScrollBehavior leaves the view where it is.
        val layoutParams = animatedBottomNavigationView.layoutParams as CoordinatorLayout.LayoutParams
        (layoutParams.behavior as? HideBottomViewOnScrollBehavior)?.slideUp(animatedBottomNavigationView)
    }
}
