/*
 * Holds account preferences for greeting lookup and defines named, possibly midnight-wrapping time
 * ranges.
 */
package com.meltarix.portal.ui.splash

import com.meltarix.portal.account.Preferences
import java.time.LocalTime

class SplashScreenResolver(val preferences: Preferences) {

    internal data class TimeRange(
        val name: String,
        val from: LocalTime,
        val to: LocalTime
    )
}
