package com.meltarix.portal.android.lib.sentrythrottling

/**
 * Data class to store for each fingerprint the last sent count & date.
 */
internal data class ExceptionCountAndDate(
        val count: Long,
        val lastSeenDate: String
)
