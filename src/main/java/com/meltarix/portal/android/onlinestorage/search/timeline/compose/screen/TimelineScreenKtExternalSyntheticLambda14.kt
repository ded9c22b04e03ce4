/*
 * Callback that turns a permission-settings snackbar request into a view-model action. The message
 * and action label arrive as StringValue and are resolved against the captured Resources before
 * they are sent, so the action carries resolved strings rather than StringValue.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.content.res.Resources
import com.meltarix.portal.android.lib.string.StringValue

class TimelineScreenKtExternalSyntheticLambda14(
    val viewModel: TimelineScreenViewModel,
    val resources: Resources,
) : (StringValue, StringValue) -> Unit {
    override fun invoke(message: StringValue, actionLabel: StringValue) {
        val bar = TimelineScreen.Action.OnShowPermissionSettingsSnackBar(
            message.resolve(resources),
            actionLabel.resolve(resources)
        )
        viewModel.onAction(bar)
    }
}
