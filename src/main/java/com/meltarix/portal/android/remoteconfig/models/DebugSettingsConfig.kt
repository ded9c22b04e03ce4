/*
 * Holds one app-level flag for debug settings; the companion returns default() for all four brands
 * it overrides, so isEnabled is true.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("DebugSettings")
data class DebugSettingsConfig(val isEnabled: Boolean = true) : AppConfig {
    companion object : AppBrandConfigFactory<DebugSettingsConfig> {
        override fun gmx() = default()

        override fun webde() = default()

        override fun mailcom() = default()

        override fun eue() = default()

        override fun default() = DebugSettingsConfig()
    }
}
