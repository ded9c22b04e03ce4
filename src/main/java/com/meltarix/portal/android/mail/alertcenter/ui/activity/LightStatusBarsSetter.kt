/*
 * Sets the status bar icon appearance of the activity window from the flag given at construction,
 * each time it is invoked.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.activity

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class LightStatusBarsSetter(
    private val activity: AlertCenterAccountNotificationsActivity,
    private val darkStatusBars: Boolean,
) : () -> Unit {

    override fun invoke() {
        val windowInsetsController: WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView,
            )
        // The flag is inverted. True turns the light appearance off and gives light icons; false
        // gives dark icons for a light background.
        windowInsetsController.isAppearanceLightStatusBars = !darkStatusBars
    }
}
