/*
 * Holds one app-update notification as an AlertItemDto, built from localized string resources when
 * the provider is constructed.
 */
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
     * The timestamp is fixed at 0, priority at 1 and state at the raw string "unread", and
     * category reuses the name resource. Strings are read once at construction, so a later locale
     * change shows only in a new provider.
     */
    @Suppress("MagicNumber")
    internal val updateAlertDtoTemplate = AlertItemDto(
        creationTimestamp = 0,
        name = context.getString(R.string.AppUpdateNotificationName),
        title = context.getString(R.string.AppUpdateNotificationTitle),
        text = context.getString(R.string.AppUpdateNotificationText),
        ctaText = context.getString(R.string.AppUpdateNotificationCaText),
        target = context.getString(R.string.AppUpdateNotificationTarget),
        priority = 1,
        state = "unread",
        category = context.getString(R.string.AppUpdateNotificationName)
    )
}
