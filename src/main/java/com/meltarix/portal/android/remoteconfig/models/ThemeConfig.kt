package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Theme")
data class ThemeConfig(val isPremiumLookAndFeelEnabled: Boolean = false) : UserConfig {
    companion object : AccountBrandConfigFactory {
        /**
         * Premium look and feel is off by default.
         */
        override fun default(): UserConfig = ThemeConfig()
        override fun webde(): UserConfig = default()
        override fun gmx(): UserConfig = default()
        /**
         * gmxCom and gmxNet delegate to gmx(), so changing gmx() changes both.
         */
        override fun gmxCom(): UserConfig = gmx()
        override fun gmxNet(): UserConfig = gmx()
        override fun eue(): UserConfig = default()
        override fun mailcom(): UserConfig = default()
    }
}
