/*
 * Builds the intent that opens HostActivity on a given account and folder from a notification or
 * the widget. The account and folder go in as extras, and the notification flag is always set. The
 * widget marker is added only for widget opens.
 */
package com.meltarix.portal.helper

import android.content.Context
import android.content.Intent
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity
import kotlin.jvm.JvmStatic

object IntentBuilder {
    @JvmStatic
    fun createIntentOpenFromIntentOrWidget(
        context: Context,
        accountId: Long,
        folder: Folder,
        notificationOpen: Boolean,
        comingFromWidget: Boolean
    ): Intent {
        val intent = Intent(Intent.ACTION_VIEW, null, context, HostActivity::class.java)
        // With SINGLE_TOP and CLEAR_TOP, an existing HostActivity in the task has the activities
        // above it cleared and receives this intent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("MailListFragment.AccountId", accountId)
        intent.putExtra("MailListFragment.Folder", folder)

        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        intent.putExtra("FROM_NOTIFICATION", notificationOpen)
        // For non-widget opens the key is absent rather than set to another value.
        if (comingFromWidget) {
            intent.putExtra(
                "HostActivity.COMING_FROM_KEY",
                "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK"
            )
        }
        return intent
    }
}
