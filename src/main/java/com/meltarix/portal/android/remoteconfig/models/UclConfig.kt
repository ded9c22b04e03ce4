package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("UCL")
data class UclConfig(
    val enabled: Boolean = true,
    val capabilities: List<String> = listOf("ucl_pcl", "ucl_pcl_iap"),
    val supportedSections: List<String> = listOf("app_and/inbox", "app_and/general"),
) : AppConfig {
    companion object : AppBrandConfigFactory {
        override fun default(): AppConfig = UclConfig()

        override fun gmx(): AppConfig = default()

        override fun webde(): AppConfig = default()

        /**
         * Besides disabling, mailcom and eue empty both lists, so no default capability or section
         * carries over to them.
         */
        override fun mailcom(): AppConfig = UclConfig(
            enabled = false,
            capabilities = emptyList(),
            supportedSections = emptyList()
        )

        override fun eue(): AppConfig = UclConfig(
            enabled = false,
            capabilities = emptyList(),
            supportedSections = emptyList()
        )
    }
}
