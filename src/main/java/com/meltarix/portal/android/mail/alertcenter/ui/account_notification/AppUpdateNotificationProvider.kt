package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import android.content.Context
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemDto

/**
 * Representation of AppUpdate Dummy Notification
 *
 * @param context context used for getting string resources.
 */
class AppUpdateNotificationProvider(context: Context) {

    /**
     * Strings are read once, when the provider is built, so a later language change is not picked
     * up. The sender and product both use the same resource. The id 0 and the positional 1 are
     * fixed.
     */
    @Suppress("MagicNumber")
    val updateAlertDtoTemplate = AlertItemDto(
        id = 0,
        sender = context.getString(R.string.AppUpdateNotificationName),
        title = context.getString(R.string.AppUpdateNotificationTitle),
        description = context.getString(R.string.AppUpdateNotificationText),
        link = context.getString(R.string.AppUpdateNotificationCaText),
        url = context.getString(R.string.AppUpdateNotificationTarget),
        1,
        notificationState = "UNREAD",
        product = context.getString(R.string.AppUpdateNotificationName)
    )
}
