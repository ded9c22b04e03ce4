/*
 * Holds one premium look-and-feel switch, read under root name Theme; its companion gives
 * account-brand fallbacks.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Theme")
data class ThemeConfig(val isPremiumLookAndFeelEnabled: Boolean = false) : UserConfig {
    companion object : AccountBrandConfigFactory<ThemeConfig> {
        override fun default(): ThemeConfig = ThemeConfig()
        override fun webde(): ThemeConfig = default()
        override fun gmx(): ThemeConfig = default()
        /**
         * gmxCom and gmxNet delegate to gmx, so a change to gmx reaches both; all currently
         * resolve to the default, switch off.
         */
        override fun gmxCom(): ThemeConfig = gmx()
        override fun gmxNet(): ThemeConfig = gmx()
        override fun eue(): ThemeConfig = default()
        override fun mailcom(): ThemeConfig = default()
    }
}
