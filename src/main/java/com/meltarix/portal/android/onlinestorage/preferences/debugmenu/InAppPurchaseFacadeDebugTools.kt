/*
 * Connects debug-menu controls to the upselling flow. register attaches the purchase launcher to
 * an activity's fragment manager, and showIAPFSSection renders a debug section whose callback
 * starts an upsell flow for a chosen screen id.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.onlinestorage.upselling.DebugEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer

class InAppPurchaseFacadeDebugTools(
    private val upsellingPerformer: UpsellingPerformer
) {
    fun register(activity: FragmentActivity) {
        upsellingPerformer.setupIapLauncher(activity, activity.supportFragmentManager
        )
    }

    fun ComposeView.showIAPFSSection(
        activity: FragmentActivity
    ) {
        setContent {
            // Keying remember on this object and the activity reuses the lambda across
            // recompositions. An empty id makes require throw IllegalArgumentException.
            val openEntryPoint: (String) -> Unit = remember(this@InAppPurchaseFacadeDebugTools, activity) {
                { screenId ->
                    require(screenId.isNotEmpty())
                    upsellingPerformer.startUpsellFlow(
                        entryPoint = DebugEntryPoint(screenId,screenId),
                        activity = activity
                    )
                }

            }
            InAppPurchaseDebugSection(openEntryPoint)
        }
    }
}
