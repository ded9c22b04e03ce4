/*
 * Holds two no-argument callbacks, and `$arity` picks one. Value 0 handles the OK action of the
 * mail quota dialog. Any other value returns a ShoppingListFragment's app-bar view model factory
 * as a provider.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment

class MailComposeActivityLambda53(
    val `$arity`: Byte,
    val `$receiver`: Any
) : () -> Any {
    public override operator fun invoke(): Any = when (`$arity`.toInt()) {
            0 -> {
                val composeActivity: MailComposeActivity = `$receiver` as MailComposeActivity
                val viewModel: MailComposeViewModel = composeActivity.viewModel
                // The state is set to HIDE before the event is tracked. This matches branch 0 of
                // MailComposeActivityLambda54, which differs only in the event it sends.
                viewModel.quotaExceededMailStorageState.value = QuotaExceededUiState.HIDE
                viewModel.trackQuotaUpsellDialog(Tracking2Event.Mail.Compose.TaOkMailQuotaLimitReached)
                Unit
            }

            else -> {
                val looksDropDownAppBarViewModelFactory: LooksDropDownAppBarViewModelFactory =
                        (`$receiver` as ShoppingListFragment).looksDropDownAppBarViewModelFactory
                looksDropDownAppBarViewModelFactory
            }
        }
}
