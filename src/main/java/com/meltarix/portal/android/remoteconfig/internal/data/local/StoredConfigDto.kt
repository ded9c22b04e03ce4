/*
 * Per-user stored record. The empty-list default lets JSON without this field decode to no config
 * sets.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local

import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigSetDto
import kotlinx.serialization.Serializable

@Serializable
internal data class StoredConfigDto(
    val configSets: List<ConfigSetDto> = emptyList(),
)
