package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Whether the auto-backup notification ad may show; off when absent.
 */
data class AutoBackupNotificationAdConfiguration(
    @JsonProperty("show")
    val show: Boolean = false,
)
