/*
 * Chooses light or dark rendering for a WebView from the app's night mode setting. The entry
 * method asks isUsingDarkMode for the answer, then on API 29 and up allows algorithmic darkening,
 * and below that passes it to setForceDark. Each WebView feature is checked before its setter is
 * called, so unsupported WebViews are left unchanged.
 */
package com.meltarix.portal.ui.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Helper to decide, depending on the Theme to use, whether the webview should use a dark theme.
 */
object WebviewDayNightHandler {

    /**
     * Helper to decide, depending on the Theme to use, whether the webview should use a dark theme.
     * Will use AppCompatDelegate.sDefaultNightMode or Configuration.UI_MODE_NIGHT_MASK from resources.
     */
    fun applyDayAndNightSettingFromConfiguration(resources: Resources, webSettings: WebSettings) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val isNight = isUsingDarkMode(resources)

                // Without algorithmic darkening support, nothing is set on API 29 and up; force
                // dark is not tried instead.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, isNight)
                }
            }
            else -> setForceDark(isUsingDarkMode(resources), webSettings)
        }
    }

    fun isUsingDarkMode(resources: Resources): Boolean {
        // Only MODE_NIGHT_YES, or following a system that reports night, gives true; every other
        // mode falls to false.
        return (when (AppCompatDelegate.getDefaultNightMode()) {
            MODE_NIGHT_FOLLOW_SYSTEM -> {
                // Masks uiMode down to its night bits before comparing; a null anywhere in the
                // chain yields false.
                resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                    ?.equals(Configuration.UI_MODE_NIGHT_YES)
                    ?: false
            }
            MODE_NIGHT_YES -> true
            else -> false
        })
    }

    @Deprecated("Force dark is only applied below API 29")
    fun setForceDark(isNight: Boolean, webSettings: WebSettings) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (isNight) {
                WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                // Applied only with force dark on, so pages with their own dark theme keep it.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        webSettings,
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                    )
                }
            } else {
                // Setting off explicitly replaces an earlier dark setting on the same WebSettings.
                WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
            }
        }
    }
}
