/*
 * Brings the collapsible top app bar and the bottom navigation bar back into view on the host
 * activity. Both views are looked up by id lazily on first use, so calls must come only after the
 * activity's content view is set.
 */
package com.meltarix.portal.ui.hostactivity

import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.meltarix.portal.android.mail.commons.ui.AppBarDelegate
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.HostActivity

class MailAppBarDelegate(val activity: HostActivity) : AppBarDelegate {
    private val appBar by lazy { activity.findViewById<AppBarLayout>(R.id.container_toolbar) }
    private val animatedBottomNavigationView by lazy { activity.findViewById<ComposeView>(R.id.compose_navbar) }
    override fun showTopAndBottomBars() {
        appBar.setExpanded(true, true)
        // With any other behavior, or none, the safe cast gives null and the bottom bar stays
        // where it is.
        val behavior: HideBottomViewOnScrollBehavior<ComposeView>? =
            (animatedBottomNavigationView.layoutParams as CoordinatorLayout.LayoutParams).behavior as? HideBottomViewOnScrollBehavior<ComposeView>
        behavior?.slideUp(animatedBottomNavigationView)
    }
}
