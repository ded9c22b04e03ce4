/*
 * Holds the module-wide injection component, which stays null until it is set, and supplies window
 * insets for visual components.
 */
package com.meltarix.portal.android.mail.netid

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.mail.netid.di.NetIdInjectionComponent

object NetIdModule {

    internal var netIdInjectionComponent: NetIdInjectionComponent? = null

    @Composable
    fun getSystemBarsForVisualComponents(): WindowInsets {
        // The union keeps the larger of the system bar and display cutout insets on each side.
        return WindowInsets.systemBars.union(WindowInsets.displayCutout)
    }
}
