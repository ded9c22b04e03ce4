/*
 * Holds timeline feature flags and two string variant selectors, which default to off, "A" and
 * "default". The companion gives both GMX account variants whatever gmx() returns.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("CloudTimeline")
data class CloudTimelineFeatureConfig(
    val is2026TimelineEnabled: Boolean = false,
    val is2026TimelineSearchEnabled: Boolean = false,
    val callToActionTimelineTextVariant: String = "A",
    val photoBackupActivationEmptyStateVariant: String = "default"
) : UserConfig {
    companion object : AccountBrandConfigFactory<CloudTimelineFeatureConfig> {
        override fun default() = CloudTimelineFeatureConfig()
        override fun gmxCom() = gmx()
        override fun gmxNet() = gmx()
    }
}
