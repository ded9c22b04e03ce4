/*
 * Models the rows of the photo timeline list: day headers, placeholders, loaded resources and a
 * footer with an item count, each with a timestamp.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

sealed class TimelineItem {

    abstract val timestamp: Long

    data class Footer(val itemsCount: Int, override val timestamp: Long) : TimelineItem() {
        override fun hashCode(): Int = timestamp.hashCode() * 31 + itemsCount.hashCode()

        override fun toString(): String = "Footer(timestamp=$timestamp, itemsCount=$itemsCount)"
    }

    data class Placeholder(override val timestamp: Long) : TimelineItem()

    data class Resource(val resource: ResourceLight) : TimelineItem() {
        /**
         * Taken from the resource's creationMillis, so no separate timestamp is stored.
         */
        override val timestamp: Long
            get() = resource.creationMillis
    }

    data class Section(override val timestamp: Long) : TimelineItem()
}
