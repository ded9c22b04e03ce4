package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/**
 * Simplified media type of a resource, backed by a wildcard MIME type.
 */
enum class MediaTypeLight(val mimeType: String) {
    IMAGE("image/*"),
    VIDEO("video/*"),
    /**
     * Fallback for any MIME type that starts with neither image/ nor video/.
     */
    UNKNOWN("*/*");
}
