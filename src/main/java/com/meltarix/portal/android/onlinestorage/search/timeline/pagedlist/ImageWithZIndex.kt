package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/**
 * The Z depth informs the layer on which the bitmap will be drawn on top of.
 */
class ImageWithZIndex(
    zIndex: Int,
    val image: Image
) {
    /**
     * Stored as a Byte, so values outside -128..127 wrap. For example, 300 becomes 44.
     */
    val zIndex: Byte = zIndex.toByte()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageWithZIndex) return false
        return zIndex == other.zIndex && image == other.image
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return zIndex.toInt().hashCode() * 31 + image.hashCode()
    }

    override fun toString(): String {
        return "ImageWithZIndex(zIndex=${zIndex.toInt()}, image=$image)"
    }
}
