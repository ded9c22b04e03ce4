/*
 * Holds three no-argument callbacks, and `$arity` picks one. Value 0 hides the mail quota dialog
 * and records its dismissal. Value 1 builds the circular cutout Path for a
 * RightBottomCutoutDrawable. Any other value returns a ShoppingListFragment's bottom overlay view
 * model factory.
 */
package com.meltarix.portal.android.mail.compose

import android.graphics.Path
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.onlinestorage.spotlight.RightBottomCutoutDrawable
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment

class MailComposeActivityLambda54(
    val `$arity`: Byte,
    val `$receiver`: Any
) : () -> Any {
    public override operator fun invoke(): Any = when (`$arity`.toInt()) {
            0 -> {
                val composeActivity: MailComposeActivity = `$receiver` as MailComposeActivity
                val viewModel: MailComposeViewModel = composeActivity.viewModel
                viewModel.quotaExceededMailStorageState.value = QuotaExceededUiState.HIDE
                viewModel.trackQuotaUpsellDialog(Tracking2Event.Mail.Compose.dismissMailQuotaLimitReached)
                Unit
            }

            1 -> {
                val fadeCutoutDrawable: RightBottomCutoutDrawable = `$receiver` as RightBottomCutoutDrawable
                val viewPath: Path = Path()
                // The circle's centre is inset from the drawable's bottom-right corner by its
                // margins. With bounds right 1080, bottom 1920, marginRight 48, marginBottom 64
                // and radius 40, the centre is (1032, 1856). A new Path is built on each call, so
                // it follows the current bounds.
                viewPath.addCircle(
                    fadeCutoutDrawable.getBounds().right.toFloat() - fadeCutoutDrawable.marginRight.toFloat(),
                    fadeCutoutDrawable.getBounds().bottom.toFloat() - fadeCutoutDrawable.marginBottom.toFloat(),
                    fadeCutoutDrawable.radius.toFloat(), Path.Direction.CCW
                )
                viewPath
            }

            else -> {
                val bottomOverlayContainerViewModelFactory: BottomOverlayContainerViewModelFactory =
                        (`$receiver` as ShoppingListFragment).bottomOverlayContainerViewModelFactory
                bottomOverlayContainerViewModelFactory
            }
        }
}
