/*
 * Top-level shape: configCollection holds items, each item holds sets, and each set holds
 * attributes.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ConfigRootDto(
    val configCollection: List<ConfigCollectionItemDto>
)
