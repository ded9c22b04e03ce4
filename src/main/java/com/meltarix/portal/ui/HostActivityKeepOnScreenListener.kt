/*
 * Acts as a no-op analytics listener event and as a splash-screen keep condition that always
 * returns false, so the splash screen is never held back.
 */
package com.meltarix.portal.ui

import androidx.core.splashscreen.SplashScreen
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

class HostActivityKeepOnScreenListener : ListenerSet.Event<AnalyticsListener>, SplashScreen.KeepOnScreenCondition {

    override fun invoke(listener: AnalyticsListener) {
    }

    override fun shouldKeepOnScreen(): Boolean {
        return false
    }
}
