/*
 * Takes an untyped value and, depending on lambdaId, does one of two things. It either navigates
 * the compose screen up, or wraps the value as a preview action for a cloud preview view model.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewScreen
import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewViewModel
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewAction

// Shared by several screens; lambdaId selects the action run on target.
class NavigateUpCallback(val lambdaId: Byte, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (lambdaId.toInt()) {
            0 -> {
                val activity = target as MailComposeActivity
                // For id 0 the value must be a Boolean. True navigates up and false does nothing,
                // while null or another type throws on the cast.
                if (value as Boolean) {
                    activity.onSupportNavigateUp()
                }
            }
            else -> {
                // Every id other than 0 takes this branch, and the value must be a
                // UnifiedPreviewAction.
                val model = target as CloudFilePreviewViewModel
                model.onAction(CloudFilePreviewScreen.Action.Preview(value as UnifiedPreviewAction))
            }
        }
    }
}
