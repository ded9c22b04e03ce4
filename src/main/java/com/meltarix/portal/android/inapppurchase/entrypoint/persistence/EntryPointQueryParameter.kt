/*
 * Holds one query parameter as a key and value string pair.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint.persistence

import kotlinx.serialization.Serializable

/**
 * Makes lists of parameters encodable to JSON for storage.
 */
@Serializable
data class EntryPointQueryParameter(
    val key: String,
    val value: String
)
