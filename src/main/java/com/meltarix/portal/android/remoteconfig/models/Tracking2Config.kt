/*
 * Holds tracking settings read under root name Tracking2; no property has a default, so every
 * value must be given when an instance is built. The companion's brand factory supplies fallbacks:
 * one shared default, and an eue variant derived from it.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Tracking2")
data class Tracking2Config(
    val batchSize: Int,
    val expireThresholdInMinutes: Int,
    val sendIntervalInSeconds: Int,
    val visitIntervalInSeconds: Int,
    val maxEventsCountToStore: Int,
    val isTracking2Enabled: Boolean,
    val isLogcatCompactFormatEnabled: Boolean
) : AppConfig {

    companion object : AppBrandConfigFactory<Tracking2Config> {
        /**
         * In plainer units: events expire after 7 days (10080 minutes), sends run every 5 minutes
         * (300 s), and the visit interval is 30 minutes (1800 s).
         */
        override fun default(): Tracking2Config =
            Tracking2Config(
                batchSize = 100,
                expireThresholdInMinutes = 10080,
                sendIntervalInSeconds = 300,
                visitIntervalInSeconds = 1800,
                maxEventsCountToStore = 1000,
                isTracking2Enabled = true,
                isLogcatCompactFormatEnabled = false
            )

        override fun webde() = default()
        override fun gmx() = default()
        override fun mailcom() = default()
        /**
         * eue is the only brand with tracking off; copy keeps every other default value.
         */
        override fun eue() = default().copy(isTracking2Enabled = false)
    }
}
