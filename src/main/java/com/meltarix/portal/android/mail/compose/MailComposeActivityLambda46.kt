/*
 * Returns a result chosen by id, with owner cast to the matching type. Id 0 hides the attachment
 * quota dialog and tracks its dismissal. Id 1 gets the media browser view model from the
 * activity's view model store through a factory built from the activity. Any other id starts mail
 * compose from the shopping list fragment for its current account.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserViewModel
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserViewModelFactory
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment

class MailComposeActivityLambda46(
    private val id: Byte,
    private val owner: Any,
) : Function0<Any?> {
  public override fun invoke(): Any? {
    return when (id.toInt()) {
      0 -> {
        val activity = owner as MailComposeActivity
        // Dismissal also sets HIDE, like the OK path, but tracks a separate dismiss event.
        activity.viewModel.quotaExceededAttachmentState.value = QuotaExceededUiState.HIDE
        activity.viewModel.trackQuotaUpsellDialog(
            Tracking2Event.Mail.Compose.dismissMailAttachmentSizeLimitReached)
        Unit
      }
      1 -> {
        val activity = owner as MediaBrowserActivity
        val factory = MediaBrowserViewModelFactory(activity)
        // ViewModelProvider returns the instance already in the activity's store when there is
        // one; the factory runs only on the first request.
        ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[
            MediaBrowserViewModel::class]
      }
      else -> {
        val fragment = owner as ShoppingListFragment
        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        val currentAccountId = fragment.currentAccountId
        // The fragment must be attached, because requireActivity throws if it is not.
        activity.startActivity(viewModel.mailComposeStarter.createComposeIntent(activity, currentAccountId, 0L))
        Unit
      }
    }
  }
}
