package com.meltarix.portal.android.inapppurchase.entrypoint.model

import kotlin.time.Duration

/**
 * Entry point with cache duration
 */
public data class CachedEntryPoint internal constructor(
    val entryPointInfo: EntryPointInfo,
    val remainingCacheDuration: Duration?,
)
