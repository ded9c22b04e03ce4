/*
 * Splash contract: suspend calls load settings and wait out a minimum duration, and the plain
 * calls decide or disable the custom splash.
 */
package com.meltarix.portal.ui.splash

import android.content.Intent
import kotlin.time.Duration

internal interface SplashScreenRepository {
    suspend fun getLocalizedConfig(): SplashData
    suspend fun awaitMinimumElapsedTime(minimumDuration: Duration)
    fun shouldShowCustomSplash(intent: Intent): Boolean
    fun disableCustomSplash()
}
