/*
 * Pairs a definition name with its config sets; decoding fails if either field is absent.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ConfigCollectionItemDto(
    val definitionName: String,
    val configSets: List<ConfigSetDto>,
)
