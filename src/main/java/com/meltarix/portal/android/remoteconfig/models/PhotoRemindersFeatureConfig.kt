/*
 * Holds the PhotoReminders user config: both flags default to false, and the JSON key
 * optInInterval fills optInIntervalSeconds, which is -1 when absent.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName(value = "PhotoReminders")
data class PhotoRemindersFeatureConfig(
    val isReminderAlbumsEnabled: Boolean = false,
    val isOptInEnabled: Boolean = false,
    @JsonProperty("optInInterval") val optInIntervalSeconds: Long = -1
) : UserConfig {
    companion object : AccountBrandConfigFactory<PhotoRemindersFeatureConfig> {
        override fun default() = PhotoRemindersFeatureConfig()
    }
}
