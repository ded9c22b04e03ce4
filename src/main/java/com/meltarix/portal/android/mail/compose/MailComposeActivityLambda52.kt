/*
 * Holds two no-argument callbacks, and `$arity` picks one. Value 0 starts the upgrade flow from
 * the storage-full compose entry point and returns Unit. Any other value returns a
 * ShoppingListFragment's in-app purchase launcher, acting as a lazy provider.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment

class MailComposeActivityLambda52(
    val `$arity`: Byte,
    val `$receiver`: Any
) : () -> Any {
    public override operator fun invoke(): Any = when (`$arity`.toInt()) {
            0 -> {
                val viewModel: MailComposeViewModel = (`$receiver` as MailComposeActivity).viewModel
                viewModel.onUpgradeClick(ComposeIapEntryPoint.COMPOSE_STORAGE_FULL)
                Unit
            }

            else -> {
                val inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent> =
                        (`$receiver` as ShoppingListFragment).inAppPurchaseActivityLauncher
                // The launcher is returned, not launched; the caller decides when to start it.
                inAppPurchaseActivityLauncher
            }
        }
}
