/*
 * Holds the PhotoBackup user config flags, all false unless the remote config sets them; the
 * companion factory's default() returns that all-false instance.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName(value = "PhotoBackup")
data class PhotoBackupFeatureConfig(
    val isOnlyNewPhotosOptionEnabled: Boolean = false,
    val hardDisabled: Boolean = false,
    val softDisabled: Boolean = false
) : UserConfig {
    companion object : AccountBrandConfigFactory<PhotoBackupFeatureConfig> {
        override fun default() = PhotoBackupFeatureConfig()
    }
}
