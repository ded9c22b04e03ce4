/*
 * Holds the app-monitoring switch, which is on by default; the companion returns that default for
 * every app brand.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("AppMon")
data class AppMonConfig(val isAppMonEnabled: Boolean = true) : AppConfig {
    companion object : AppBrandConfigFactory<AppMonConfig> {
        override fun default() = AppMonConfig()
    }
}
