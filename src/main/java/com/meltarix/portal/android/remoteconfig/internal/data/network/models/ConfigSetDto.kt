/*
 * One named set of attributes; the list may be empty, but decoding fails if it is missing or null.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ConfigSetDto(
    val name: String,
    val configAttributes: List<ConfigAttributeDto>
)
