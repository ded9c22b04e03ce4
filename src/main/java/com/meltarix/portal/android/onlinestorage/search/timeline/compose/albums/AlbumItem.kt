package com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums

/**
 * Class that holds information about the album.
 *
 * @property id id of the album.
 * @property title title of the album.
 * @property count number of items present in the album.
 */
class AlbumItem(
    val id: String,
    val count:Int,
    val title: String,
    val thumbnailUrl:String?,) {
    /**
     * Two albums are equal only when id, title, thumbnailUrl and count all match, so a changed
     * count or thumbnail counts as a different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (count != other.count) return false
        return true
    }

    /**
     * Uses exactly the fields compared in equals, keeping equal items' hashes equal; a null
     * thumbnailUrl contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0 )
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlbumItem(id=$id, title=$title, thumbnailUrl=$thumbnailUrl, count=$count)"
    }

}
