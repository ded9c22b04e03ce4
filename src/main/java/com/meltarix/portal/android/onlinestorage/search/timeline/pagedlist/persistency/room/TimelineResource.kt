/*
 * Holds the resource fields stored in timeline_items. Only thumbnailUri and description may be
 * null here, although the table allows more.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

data class TimelineResource(
    val resourceId: Long,
    val name: String,
    val mimeType: Int,
    val eTag: String,
    val thumbnailUri: String?,
    val creationMillis: Long,
    val parentResourceId: Long,
    val description: String?,
)
