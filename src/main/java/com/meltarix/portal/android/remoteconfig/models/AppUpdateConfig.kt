/*
 * Holds the force-update switch, which is off by default, and the companion returns it for every
 * app brand.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("AppUpdate")
data class AppUpdateConfig(
    val isForceUpdateEnabled: Boolean = false
) : AppConfig {
    companion object : AppBrandConfigFactory<AppUpdateConfig> {
        override fun default() = AppUpdateConfig()
    }
}
