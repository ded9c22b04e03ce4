/*
 * Runs one of three unrelated actions on an untyped target and returns the result. It either hides
 * the banner on the compose screen, sends ShowInfo to a cloud preview view model, or builds a
 * vector drawable from a context.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Context

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewScreen
import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewViewModel

// Shared by several screens; lambdaId selects the action run on target.
class EmigBannerCloseAction(val lambdaId: Byte, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (lambdaId.toInt()) {
            0 -> {
                // The banner is hidden, and the view model flag is cleared so it is not shown
                // again. A target that is not a MailComposeActivity makes the cast throw
                // ClassCastException.
                val activity = target as MailComposeActivity
                activity.showEmigBanner(false)
                activity.viewModel.keepDisplayingEmigBanner = false
                Unit
            }
            1 -> {
                (target as CloudFilePreviewViewModel).onAction(CloudFilePreviewScreen.Action.ShowInfo)
                Unit
            }
            else -> {
                // Every id other than 0 or 1 lands here. This branch returns the drawable, which
                // may be null, instead of Unit.
                val context = target as Context
                VectorDrawableCompat.create(
                    context.resources,
                    com.meltarix.portal.mail.R.drawable.ic_delete_white,
                    context.theme
                )
            }
        }
    }
}
