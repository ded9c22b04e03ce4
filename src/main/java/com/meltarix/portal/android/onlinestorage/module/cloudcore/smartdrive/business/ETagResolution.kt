package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/**
 * How a listing finds the ETag it sends as If-None-Match: NONE sends only the one given, and
 * ETAG_FROM_DB_AS_FALLBACK reads the stored one when none was given. The ordinal is parcelled.
 */
enum class ETagResolution {
    NONE,
    ETAG_FROM_DB_AS_FALLBACK
}
