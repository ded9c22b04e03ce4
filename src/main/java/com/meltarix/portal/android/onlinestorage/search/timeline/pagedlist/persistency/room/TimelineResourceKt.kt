/*
 * Maps between resource id strings and numeric ids, and turns a Resource into a TimelineResource.
 * Positive numbers format back as "resource/<n>".
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

// Positive ids are regular resources; other values are system folder int values.
internal fun Long.toResourceId(): String = if (this > 0) "resource/$this" else Contract.SystemFolder.fromIntValue(this.toInt()).resourceId

/**
 * Both ids are parsed this way: the text after the first slash must be a number, so "resource/123"
 * becomes 123. Otherwise the id must name a system folder, whose int value is stored instead. Any
 * other id throws at the !!.
 */
internal fun Resource.toTimelineResource() = TimelineResource(
    resourceId = try {
        resourceId.substringAfter("/").toLong()
    } catch (e: NumberFormatException) {
        if (Contract.SystemFolder.isSystemFolder(resourceId)) {
            Contract.SystemFolder.valueOfResourceId(resourceId)
        } else {
            null
        }!!.intValue.toLong()
    },
    name = name,
    mimeType = mimeType?.let {
        // Only the image/ and video/ prefixes are told apart. "image/png" maps to IMAGE, while
        // "application/pdf" and a null MIME type both map to UNKNOWN.
        when {
            it.startsWith("image/") -> MediaTypeLight.IMAGE
            it.startsWith("video/") -> MediaTypeLight.VIDEO
            else -> MediaTypeLight.UNKNOWN
        }
    }?.intValue?.toInt() ?: MediaTypeLight.UNKNOWN.intValue.toInt(),
    eTag = eTag.orEmpty(),
    thumbnailUri = thumbnailUri,
    creationMillis = creationMillis,
    parentResourceId = try {
        parentResourceId.substringAfter("/").toLong()
    } catch (e: NumberFormatException) {
        if (Contract.SystemFolder.isSystemFolder(parentResourceId)) {
            Contract.SystemFolder.valueOfResourceId(parentResourceId)
        } else {
            null
        }!!.intValue.toLong()
    },
    description = description,
)
