/*
 * Media kinds, each with a MIME pattern and a byte code.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

enum class MediaTypeLight(val mimeType: String, val intValue: Byte) {
    UNKNOWN("*/*", 0),
    IMAGE("image/*", 1),
    VIDEO("video/*", 2);

    companion object
}
