/*
 * Receives the outcome of an in-app purchase flow and passes it on to the cloud upsell manager
 * from the dependency holder. The manager gets the FragmentManager stored here along with the
 * result.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveTabDependencyHolder

/* Generated class */
public class TimelineScreenLambda7(
    dependencyHolder: SmartDriveTabDependencyHolder,
    fragmentManager: FragmentManager
) : Function1<InAppPurchaseActivityResult, Unit> {
  public val dependencyHolder: SmartDriveTabDependencyHolder = dependencyHolder

  public val fragmentManager: FragmentManager = fragmentManager

  public override fun invoke(result: InAppPurchaseActivityResult) {
    // The result is handed over as received, with no check on its kind in this method. Any
    // handling of success or cancel is left to handleUpsellResult.
    dependencyHolder.cloudUpsellManager.handleUpsellResult(result, fragmentManager)
  }
}
