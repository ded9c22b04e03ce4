/*
 * Pairs a list of entry points with the instant they were fetched.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint.persistence

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Opt-in is required because kotlin.time.Instant is experimental.
 */
@OptIn(ExperimentalTime::class)
data class EntryPointData(
    val entryPoints: List<EntryPointInfo>,
    val fetchedAt: Instant
)
