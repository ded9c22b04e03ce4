/*
 * Builds an activity-options bundle that, from API 34 (UPSIDE_DOWN_CAKE) on, allows a pending
 * intent's creator to start activities from the background; older versions get plain basic
 * options.
 */
package com.meltarix.portal.android.mail.commons.util

import android.app.ActivityOptions
import android.os.Build
import android.os.Bundle

class Android15ActivityOptionsProvider {

    fun getAndroid15ActivityOptions(): Bundle {
        val options = ActivityOptions.makeBasic()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            options.apply {
                setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
            }
        }
        return options.toBundle()
    }
}
