/*
 * Dispatches on lambdaId to one of three actions on an untyped target. It either opens an external
 * info page from the compose screen, sends Cast to a cloud preview view model, or reads a swipe
 * icon margin from a context.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Context

import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewScreen
import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewViewModel

// Shared by several screens; lambdaId selects the action run on target.
class EmigInfoLinkAction(val lambdaId: Byte, val target: Any) : () -> Any {
    override fun invoke(): Any {
        return when (lambdaId.toInt()) {
            0 -> {
                // The activity supplies the launcher and is also the context passed to it. This
                // branch returns Unit.
                val activity = target as MailComposeActivity
                activity.externalUrlLauncher.launchExternalUrl("http://www.e-mail-made-in-germany.de/", activity)
                Unit
            }
            1 -> {
                (target as CloudFilePreviewViewModel).onAction(CloudFilePreviewScreen.Action.Cast)
                Unit
            }
            else -> (target as Context).resources
                .getDimension(com.meltarix.portal.mail.maillist.R.dimen.mail_list_swipe_icon_margin).toInt()
        }
    }
}
