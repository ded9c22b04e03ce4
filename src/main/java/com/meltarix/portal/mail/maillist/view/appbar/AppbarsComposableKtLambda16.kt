/*
 * Draws the top app bar navigation icon inside a tooltip, choosing the icon and its label from the
 * navigation type. ArrowBack, Drawer and Close each map to an icon with a label. None maps to no
 * icon, and then only an empty replace group is emitted. The tooltip text lambda receives the
 * label. The anchor lambda receives the navigation, the click callback, the icon and the label.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.icon.outlined.Close
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R

class AppbarsComposableKtLambda16(
  private val navigation: TopAppBarNavigation,
  private val onNavigationClick: (Any) -> Unit,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // Icon and its tooltip label for the navigation type
      val iconAndLabel: Pair<ImageVector?, StringValue?> = when (navigation) {
        is TopAppBarNavigation.ArrowBack -> Pair(ArrowLeft, StringValue.Text("Back", arrayOf<Any>().toList()))
        is TopAppBarNavigation.Drawer -> {
          Pair(Icons.Filled.Menu, StringValue.Resource(R.string.nav_ic_overflow_description,
              arrayOf<Any>().toList())
          )
        }
        is TopAppBarNavigation.Close -> {
          Pair(Close, StringValue.Text("Cancel", arrayOf<Any>().toList()))
        }
        TopAppBarNavigation.None -> Pair(null, null)
        else -> {
          throw NoWhenBranchMatchedException()
        }
      }
      val (icon, label) = iconAndLabel
      // The mapping gives a null label only together with a null icon, so the label is present
      // whenever this branch runs.
      if (icon != null) {
        composer.startReplaceGroup(-404554682)
        TooltipBox(TooltipDefaults.rememberTooltipPositionProvider(2, 384, composer),
            rememberComposableLambda(487176729, AppbarsComposableKtLambda18(0.toByte(), label), composer),
            rememberTooltipState(composer), null, false,
            rememberComposableLambda(1435088945,
                AppbarsComposableKtLambda19(navigation, onNavigationClick, icon, label), composer),
            composer, 100663344, 248)
        composer.endReplaceGroup()
      } else {
        // The empty group under its own key keeps the icon and no-icon shapes distinguishable for
        // the composer.
        composer.startReplaceGroup(-402260775)
        composer.endReplaceGroup()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
