/*
 * Holds the ProfileView app config; the default is disabled, has no entries and carries a
 * placeholder singleObject entry.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName(value = "ProfileView")
data class ProfileViewConfig(
    val isEnabled: Boolean = false,
    val singleObject: ProfileViewEntry = ProfileViewEntry("name", "http://link"),
    val entries: List<ProfileViewEntry> = emptyList()
) : AppConfig {
    companion object : AppBrandConfigFactory<ProfileViewConfig> {
        override fun default() = ProfileViewConfig()
    }
}
