/*
 * Wraps one remote switch for albums; unlike the other configs here the flag has no constructor
 * default, and the companion makes every account brand resolve to albums disabled.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Albums")
class AlbumsConfig(val isAlbumsEnabled: Boolean) : UserConfig {
    override fun equals(other: Any?) = when (other) {
        is AlbumsConfig -> isAlbumsEnabled == other.isAlbumsEnabled
        else -> false
    }

    override fun hashCode() = isAlbumsEnabled.hashCode()

    override fun toString() = "AlbumsConfig(isAlbumsEnabled=$isAlbumsEnabled)"

    companion object : AccountBrandConfigFactory<AlbumsConfig> {
        override fun default() = AlbumsConfig(false)
    }
}
