/*
 * Renders Compose content chosen by id, with owner cast to the matching host. Id 0 collects the
 * compose view model's premium look-and-feel flow and shows the attachment quota dialog with four
 * remembered callbacks. Any other id collects two settings view models' state, measures window
 * height and draws the share settings content inside an analytics provider.
 */
package com.meltarix.portal.android.mail.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentQuotaExceededDialogDisplay
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragmentLambda4
import com.meltarix.portal.apps.android.core.analytics.compose.ProvideAnalytics

class MailComposeActivityLambda39(
    private val id: Byte,
    private val owner: Any,
) {
  @Composable
  public operator fun invoke() {
    // Id and owner must match: 0 needs a MailComposeActivity and any other value a
    // ShareGeneralSettingsFragment, otherwise the cast throws ClassCastException.
    when (id.toInt()) {
      0 -> {
        val activity = owner as MailComposeActivity
        val premiumLookAndFeel = activity.viewModel.premiumLookAndFeelFlow.collectAsStateWithLifecycle()
        val quotaExceededAttachmentState = activity.viewModel.quotaExceededAttachmentState
        // Keyed on activity, so each callback keeps the same instance across recompositions and is
        // rebuilt only when the activity instance changes.
        val onUpgrade = remember(activity) { MailComposeActivityLambda44(activity, 0) }
        val onOk = remember(activity) { MailComposeActivityLambda45(activity, 0) }
        val onDismiss = remember(activity) { MailComposeActivityLambda46(0, activity) }
        val fourthAction = remember(activity) { MailComposeActivityLambda47(0, activity) }
        // The second argument is passed as null, and the look-and-feel value is read on each
        // recomposition.
        AttachmentQuotaExceededDialogDisplay(
          quotaExceededAttachmentState,
          null,
          onUpgrade,
          onOk,
          onDismiss,
          fourthAction,
          premiumLookAndFeel.value,
        )
      }
      else -> {
        val fragment = owner as ShareGeneralSettingsFragment
        // Remembered without a key, so the same snackbar host survives recompositions of this
        // branch.
        val snackbarHostState = remember { SnackbarHostState() }
        val generalState = fragment.generalViewModel.state.collectAsStateWithLifecycle()
        val accessState = fragment.accessViewModel.state.collectAsStateWithLifecycle()
        // The comparison includes 480: a minimum height of 480dp gives true and 479dp gives false.
        val hasEnoughHeight = currentWindowAdaptiveInfo().windowSizeClass.minHeightDp >= 480
        ProvideAnalytics(fragment.analyticsHelper) {
          // The content object is built and invoked at once inside the provider block.
          ShareGeneralSettingsFragmentLambda4(
            fragment,
            generalState,
            hasEnoughHeight,
            accessState,
            snackbarHostState,
          )()
        }
      }
    }
  }
}
