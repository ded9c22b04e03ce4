package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

/**
 * isEnabled defaults to true for every brand, so debug settings stay on unless the remote config
 * turns them off.
 */
@JsonRootName("DebugSettings")
data class DebugSettingsConfig(val isEnabled: Boolean = true) : AppConfig {
    companion object : AppBrandConfigFactory<DebugSettingsConfig> {
        override fun gmx() = default() as DebugSettingsConfig

        override fun webde() = default() as DebugSettingsConfig

        override fun mailcom() = default() as DebugSettingsConfig

        override fun eue() = default() as DebugSettingsConfig

        override fun default() = DebugSettingsConfig()
    }
}
