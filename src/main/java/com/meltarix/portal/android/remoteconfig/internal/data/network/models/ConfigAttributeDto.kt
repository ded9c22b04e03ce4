/*
 * One named setting whose value stays raw JSON, so any JSON type decodes into it.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ConfigAttributeDto(
    val name: String,
    val value: JsonElement
)
