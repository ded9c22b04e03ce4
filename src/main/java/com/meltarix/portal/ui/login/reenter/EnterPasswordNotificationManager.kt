package com.meltarix.portal.ui.login.reenter

import android.content.Context
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.tracking.Tracker

/**
 * Holds the context, tracker and activity-options provider; declares no behaviour itself.
 */
class EnterPasswordNotificationManager(
    val context: Context,
    val trackerHelper: Tracker,
    val android15ActivityOptionsProvider: Android15ActivityOptionsProvider
)
