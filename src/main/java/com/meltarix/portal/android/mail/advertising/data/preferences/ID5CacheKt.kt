/*
 * Shared preference file name, keys and age thresholds for the ID5 cache.
 */
@file:JvmName("ID5CacheKt")

package com.meltarix.portal.android.mail.advertising.data.preferences

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal const val PREF_NAME = "id5_cache_prefs"

internal const val KEY_UNIVERSAL_UID = "id5_universal_uid"

internal const val KEY_SIGNATURE = "id5_signature"

internal const val KEY_TIMESTAMP = "id5_timestamp"

/**
 * 8 hours, or 28,800,000 ms.
 */
val REFRESH_THRESHOLD_MILLIS = 8.toDuration(DurationUnit.HOURS).inWholeMilliseconds

/**
 * 30 days, or 2,592,000,000 ms.
 */
val STALE_THRESHOLD_MILLIS = 30.toDuration(DurationUnit.DAYS).inWholeMilliseconds
