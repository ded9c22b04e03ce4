/*
 * Configures edge-to-edge system bars for activities. themedEnableEdgeToEdge picks the bar styles
 * by API level and brand darkness, then fixes the status bar icon tint and the navigation bar
 * contrast afterwards. The other helpers give a transparent status bar style, register inset
 * padding on a toolbar, and switch navigation bar contrast by orientation.
 */
package com.meltarix.portal.android.mail.commons.util.extension

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.commons.R
import com.meltarix.portal.android.lib.view.InsetsSides
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper

object LooksEdgeToEdge {
    @Suppress("DEPRECATION")
    fun getStatusBarStyle(): SystemBarStyle {
        // Both scrims are transparent, so only the icon tint changes with the system night mode.
        return SystemBarStyle.auto(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
        )
    }

    @Suppress("MagicNumber")
    fun setPaddingInsetsForTopMostView(toolbar: MaterialToolbar) {
        // Combines the horizontal sides flag with an extra bit and registers the padding update
        // listener on the toolbar.
        toolbar.setPaddingInsetUpdateListener(
            647,
            InsetsSides.Horizontal or 0x10,
        )
    }

    fun updateNavBarContrastForOrientation(activity: ComponentActivity) {
        // isNavigationBarContrastEnforced exists only from API 29; portrait asks for a contrasting
        // navigation bar, and landscape turns it off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val portrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            activity.window.isNavigationBarContrastEnforced = portrait
        }
    }

    fun AppCompatActivity.themedEnableEdgeToEdge() {
        // Created once and read twice for brand darkness, which comes from the brand id and the
        // stored theme.
        val dayAndNightModeHelper = DayAndNightModeHelper(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // From API 35 on, the status bar always gets the dark style, while the navigation bar
            // follows night mode; both stay transparent.
            this.enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                navigationBarStyle = SystemBarStyle.auto(
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                ),
            )
        } else {
            // Earlier versions paint the status bar with the resource colour, using the dark style
            // for a dark brand and the light style otherwise.
            val statusbarColor = this.getColor(R.color.statusbar_background)
            this.enableEdgeToEdge(
                if (dayAndNightModeHelper.isBrandColorDark) {
                    SystemBarStyle.dark(statusbarColor)
                } else {
                    SystemBarStyle.light(statusbarColor, statusbarColor)
                },
            )
        }

        val window: Window = window
        val view: View = window.decorView

        val insetsController = WindowInsetsControllerCompat(window, view)
        // Set after enableEdgeToEdge so the brand-based icon tint wins over the one the style
        // chose; on API 35 a light brand gets dark icons despite the dark style.
        insetsController.isAppearanceLightStatusBars = !dayAndNightModeHelper.isBrandColorDark

        // Runs last so the orientation rule is applied after enableEdgeToEdge has set up the
        // window bars.
        updateNavBarContrastForOrientation(this)
    }
}
