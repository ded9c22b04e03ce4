/*
 * Holds the UCL switch, its capability names and its supported section paths, with brand presets
 * from the companion factory. default, gmx and webde keep the constructor values, while mailcom
 * and eue turn the feature off.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

/**
 * When Jackson root wrapping is on, the object sits under a UCL root element.
 */
@JsonRootName("UCL")
data class UclConfig(
    val enabled: Boolean = true,
    val capabilities: List<String> = listOf("ucl_pcl", "ucl_pcl_iap"),
    val supportedSections: List<String> = listOf("app_and/inbox", "app_and/general"),
) : AppConfig {
    companion object : AppBrandConfigFactory<UclConfig> {
        override fun default(): UclConfig = UclConfig()

        override fun gmx(): UclConfig = default()

        override fun webde(): UclConfig = default()

        /**
         * When the feature is off, both lists are emptied too, so no capability or section is
         * reported for this brand.
         */
        override fun mailcom(): UclConfig = UclConfig(
            enabled = false,
            capabilities = emptyList(),
            supportedSections = emptyList()
        )

        override fun eue(): UclConfig = UclConfig(
            enabled = false,
            capabilities = emptyList(),
            supportedSections = emptyList()
        )
    }
}
