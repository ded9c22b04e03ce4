/*
 * Holds settings for cloud access, the timeline tab and backoff, with defaults picked per account
 * brand by the companion.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Cloud")
data class CloudFeatureConfig(
    val isTimelineTabDefault: Boolean = true,
    val hasCloudAccess: Boolean = true,
    val hardBackoffTimeSeconds: Int = 120,
    val softBackoffTimeSeconds: Int = 8
) : UserConfig {
    companion object : AccountBrandConfigFactory<CloudFeatureConfig> {
        override fun default() = CloudFeatureConfig()
        /**
         * Both GMX account variants reuse gmx(), so overriding gmx() changes both.
         */
        override fun gmxCom() = gmx()
        override fun gmxNet() = gmx()
    }
}
