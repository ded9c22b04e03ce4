/*
 * Reacts to a bottom navigation change by showing the fragment for the selected index. When a
 * module maps to that index, it also sets FAB and banner visibility, clears a matching tab
 * attention message, notifies the previously selected fragment and reconfigures toolbar scrolling
 * and the container behaviour for the new fragment. It then reschedules the loaded-fragment
 * initializer on the delegate's handler and fires user-action tracking. Finally, it offers the
 * activity's intent to the new fragment at most once, guarded by a "processed" extra. All state it
 * reads and changes lives on the activity.
 */
package com.meltarix.portal.ui

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.view.navbar.NavStateSnapshot

class HostActivityNavStateLambda(
    private val activity: HostActivity
) : (NavStateSnapshot) -> Unit {

    override fun invoke(snapshot: NavStateSnapshot) {
        // Each selection resets the drawer state flag to false before the new tab is handled.
        activity.navigationDrawerState = false
        val currentItemIndex = snapshot.selectedItemIndex
        // Indices 0 to 3 each map to one tab container, and only index 0 passes arguments: the
        // current account id under the MailListFragment.AccountId key. Any other index shows no
        // fragment here but still runs the module handling below.
        when (snapshot.selectedItemIndex) {
            0 -> {
                val args = Bundle()
                args.putLong(
                    "MailListFragment.AccountId", activity.accountId
                )
                activity.showFragment(currentItemIndex, R.id.tab_one, activity.getSupportFragmentManager(), args)
            }
            1 -> activity.showFragment(currentItemIndex, R.id.tab_two, activity.getSupportFragmentManager(), Bundle())
            2 -> activity.showFragment(currentItemIndex, R.id.tab_three, activity.getSupportFragmentManager(), Bundle())
            3 -> activity.showFragment(currentItemIndex, R.id.tab_four, activity.getSupportFragmentManager(), Bundle())
        }
        // Without a module for this position, everything below is skipped, including fragment
        // notification, toolbar setup, tracking and intent handling.
        val module = activity.moduleForNavPosition(currentItemIndex)
        if (module != null) {
            val moduleType = module.moduleType
            // The flag is true only for MAIL, so every other module type sends false to the bottom
            // overlay container.
            val shouldZoomInOnFab = moduleType == ModuleType.MAIL
            activity.bottomOverlayContainerViewModel.handleAction(
                BottomOverlayContainerAction.SetFabAndBannerContainerVisibility(shouldZoomInOnFab)
            )
            val viewModel = activity.viewModel
            // Only the modules at ordinal 2 and 3 have a tab attention message.
            val attentionMessageType: AttentionMessage.Type? = when (moduleType.ordinal) {
                2 -> AttentionMessage.Type.CLOUD_TAB
                3 -> AttentionMessage.Type.NEWS_TAB
                else -> null
            }
            val currentAttentionMessageType =
                viewModel.attentionMessageSharedPreferences.currentAttentionMessageType
            // The message is cleared only when the selected tab's type equals the stored one; for
            // example, selecting the ordinal-3 module while CLOUD_TAB is stored leaves the message
            // in place.
            if (attentionMessageType != null && attentionMessageType == currentAttentionMessageType) {
                viewModel.clearAttentionMessage()
            }
            // The previous fragment is told it lost selection before the new one is configured; if
            // nothing exists at the previous index, no one is notified.
            val oldFragment = activity.getFragmentForPosition(snapshot.previousItemIndex)
            if (oldFragment != null) {
                oldFragment.getNavigation().onItemUnselected()
            }
            // If no fragment exists yet for the new position, the toolbar, initializer, tracking
            // and intent steps are all skipped.
            val loadedFragment = activity.getFragmentForPosition(currentItemIndex)
            if (loadedFragment != null) {
                val loadedFragmentInitializer =
                    activity.loadedFragmentInitializer
                val currentFragmentIsMainList = loadedFragment is MainFragment
                val contentToolbarParams =
                    activity.topBarContainer
                        .layoutParams as AppBarLayout.LayoutParams
                val fragmentContainerParams =
                    activity.fragmentContainer
                        .layoutParams as CoordinatorLayout.LayoutParams
                // Bottom padding is zeroed on every switch, while left, top and right padding are
                // kept.
                activity.fragmentContainer
                    .setPadding(
                        activity.fragmentContainer.paddingLeft,
                        activity.fragmentContainer.paddingTop,
                        activity.fragmentContainer.paddingRight, 0
                    )
                // A main list fragment gets a toolbar that scrolls away, re-enters on any upward
                // scroll and snaps, paired with a behaviour that resizes against the toolbar
                // container. Every other fragment gets a fixed toolbar with the standard
                // scrolling-view behaviour.
                if (currentFragmentIsMainList) {
                    val toolBarContentFlags = (
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                        )
                    contentToolbarParams.scrollFlags = toolBarContentFlags
                    fragmentContainerParams.behavior = AppBarResizingBehavior(R.id.container_toolbar)
                } else {
                    contentToolbarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    fragmentContainerParams.behavior = AppBarLayout.ScrollingViewBehavior()
                }
                // The changed params are assigned back so both views relayout with the new flags
                // and behaviour.
                activity.topBarContainer.layoutParams = contentToolbarParams
                activity.fragmentContainer.layoutParams = fragmentContainerParams
                // True only when index 0 is selected and its fragment is a MainFragment; a
                // MainFragment at any other index still yields false.
                activity.fragmentsSharedViewModel._currentFragmentIsMain
                    .value = currentItemIndex == 0 && currentFragmentIsMainList

                activity.composeAppBar
                    .visibility = View.VISIBLE
                activity.toolbar?.visibility = View.GONE
                // The initializer is rescheduled when no drawer toggle exists yet or when the
                // loaded position changed. Reselecting the same position while a toggle exists
                // leaves any pending or finished run alone.
                if (activity.actionBarDrawerToggle == null ||
                    loadedFragmentInitializer.loadedFragmentPosition != currentItemIndex
                ) {
                    loadedFragmentInitializer.loadedFragment =
                        loadedFragment
                    loadedFragmentInitializer.loadedFragmentPosition =
                        currentItemIndex
                    // Removing pending posts of the same runnable first means rapid switches leave
                    // at most one queued run, which fires 100 ms after the last switch with the
                    // latest fragment and position.
                    activity.mailHostActivityApiDelegate.handler.removeCallbacks(
                        loadedFragmentInitializer
                    )
                    activity.mailHostActivityApiDelegate.handler.postDelayed(
                        loadedFragmentInitializer,
                        100L
                    )
                }
                // Tracking receives both the new and the old fragment; the account id passed is
                // null when no account is stored for the activity's account id.
                val injectedTrackerHelper = activity.injectedTrackerHelper
                val account = activity.injectedPreferences.getAccount(activity.accountId)
                MailTrackerHelper.trackUserActionOnEnter(
                    injectedTrackerHelper,
                    account?.toAccountId(),
                    loadedFragment,
                    oldFragment
                )
                val moduleApi = module.moduleApi
                val intentResolver = moduleApi.intentResolver
                // Only a module whose resolver accepts the intent gets to offer it, and the extra
                // is set only when the fragment reports it handled the intent, so later tab
                // switches skip an intent that was already handled.
                val processed = activity.intent != null &&
                    activity.intent.getBooleanExtra("processed", false)
                if (!processed && intentResolver.canHandleIntent(activity.intent) &&
                    loadedFragment.handleIntent(activity, activity.intent)
                ) {
                    activity.intent.putExtra("processed", true)
                    activity.setIntent(activity.intent)
                }
            }
        }
    }
}
